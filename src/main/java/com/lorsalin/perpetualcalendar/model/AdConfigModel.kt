package com.lorsalin.perpetualcalendar.model

import com.google.gson.annotations.SerializedName

/**
 * 广告配置模型
 */
data class AdConfigModel constructor(
    val splashAd: SplashAdModel?,  //启动页广告
    val rewardVideoAd: RewardVideoAdModel?,  //激励视频广告
    @SerializedName(value = "jinliConfig") val storyConfig: BearConfigModel?, //故事配置
    val calendarConfig: CalendarConfigModel?  //日历配置
)
