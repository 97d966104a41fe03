/*
 * Splash ad settings; defaults let it be built with no arguments.
 */
package com.lorsalin.perpetualcalendar.model

data class SplashAdModel(
        val backgroundShowInterval:Int = 0,
        val source:Int = 0,
        val appId:String = "",
        val adId:String = "")
