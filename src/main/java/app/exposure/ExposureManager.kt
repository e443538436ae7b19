/*
 * Registers lifecycle callbacks on the instance's Application once, when the manager is built.
 * Resumed activities go to ActivityFlushAction and stopped ones to ActivityStoppedUpdater, and
 * both are given this manager. The per-activity view maps use weak keys at both levels, so
 * tracking keeps neither activities nor views alive, and with a null application nothing is
 * registered.
 */
package app.exposure

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import app.core.ActivityFlushAction
import app.core.ActivityStoppedUpdater
import app.core.AppLogInstance
import app.core.SwitchState
import java.util.WeakHashMap

/**
 * View exposure tracking of an AppLog instance: the tracked views per activity, flushed when an
 * activity resumes and switched off when it stops.
 */
class ExposureManager(val appLog: AppLogInstance) {

    companion object {
        /**
         * JvmStatic lets Java call ExposureManager.getTracker(manager) as a static method.
         */
        @JvmStatic
        fun getTracker(manager: ExposureManager): Tracker = manager.tracker
    }

    class Flusher {
        /** Sends the exposures collected so far; views are tracked only through activitiesMap. */
        fun flush() {}
    }

    class Tracker {
        val flusher = Flusher()
    }

    val tracker = Tracker()

    val activitiesMap = WeakHashMap<Activity, WeakHashMap<View, SwitchState>>()

    init {
        val onResumed = ActivityFlushAction(this)
        val onStopped = ActivityStoppedUpdater(this)
        appLog.application?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) = onResumed(activity)
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) = onStopped(activity)
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
