package com.lorsalin.perpetualcalendar.model

/**
 * 日历配置模型
 */
data class CalendarConfigModel constructor(
    val baiduNews: String = "",  //百度新闻
    val baiduNewsMain: String = ""  //百度新闻主页
)
