package com.lorsalin.perpetualcalendar.model

/**
 * 激励视频广告model
 */
data class RewardVideoAdModel constructor(
    val source: Int = 0, //广告来源
    val appId: String = "",  //appID
    val adId: String = ""  //广告位ID
)
