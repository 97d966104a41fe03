package com.lorsalin.perpetualcalendar.model

//小熊配置
data class BearConfigModel constructor(
    val imgPrefix: String = "",    //图片前缀
    val audioPrefix: String = ""  //音频前缀
)
