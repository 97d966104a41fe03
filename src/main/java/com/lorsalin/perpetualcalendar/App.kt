/*
 * Stores the Application statically in onCreate so code without a Context can reach one; reading
 * it before then throws.
 */
package com.lorsalin.perpetualcalendar

import android.app.Application
import android.content.Context

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set

        @JvmStatic
        fun getContext(): Context = instance
    }
}
