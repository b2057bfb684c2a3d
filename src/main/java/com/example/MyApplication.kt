/*
 * Stores the Application instance when it is created so static callers can fetch its application
 * Context.
 */
package com.example

import android.app.Application
import android.content.Context

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: MyApplication

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
