/*
 * Activity callback that flushes the held manager's tracker flusher; the activity passed in is not
 * used.
 */
package app.core

import android.app.Activity
import app.exposure.ExposureManager
import kotlin.jvm.internal.Lambda

internal class ActivityFlushAction(val manager: ExposureManager) : Lambda<Unit>(1),
    (Activity) -> Unit {
    override fun invoke(p1: Activity) {
        ExposureManager.getTracker(manager).flusher.flush()
    }
}
