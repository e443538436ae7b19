/*
 * Bundles what one engine needs: the AppLog instance taken from it, a Handler bound to the main
 * looper, and that instance's logger, all fixed once at construction.
 */
package app.core

import android.os.Handler
import android.os.Looper

import com.bytedance.bdtracker.OooO0O0_2

import logging.Logger

class AppLogContext(val engine: OooO0O0_2) {
    /**
     * AppLog
     */
    val appLog: AppLogInstance

    /**
     * Main [android.os.Handler]
     */
    val mainHandler: Handler

    /**
     * [logging.Logger]
     */
    val logger: Logger

    init {
        appLog = engine.appLog
        mainHandler = Handler(Looper.getMainLooper())
        logger = engine.appLog.logger
    }
}
