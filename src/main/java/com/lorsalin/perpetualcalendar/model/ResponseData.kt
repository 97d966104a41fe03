/*
 * Holds the calendar data for one date, such as lunar date, zodiac and solar term; every field is
 * nullable, so readers must null-check.
 */
package com.lorsalin.perpetualcalendar.model

data class ResponseData constructor(
    val date: String?,
    val weekDay: Int?,
    val yearTips: String?,
    val type: Int?,
    val typeDes: String?,
    val chineseZodiac: String?,
    val solarTerms: String?,
    val avoid: String?,
    val lunarCalendar: String?,
    val suit: String?,
    val dayOfYear: Int?, //一年中的第几天
    val weekOfYear: Int?, //一年中的第几周
    val constellation: String?  //星座
)
