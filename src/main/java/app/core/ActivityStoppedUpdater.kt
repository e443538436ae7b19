/*
 * Activity callback that sets enabled to false on every entry the manager maps to that activity.
 */
package app.core

import android.app.Activity
import app.exposure.ExposureManager
import kotlin.jvm.internal.Lambda

internal class ActivityStoppedUpdater(val manager: ExposureManager) : Lambda<Unit>(1),
    (Activity?) -> Unit {
    override fun invoke(p1: Activity?) {
        // A null activity or one missing from the map changes nothing.
        p1?.apply {
            manager.activitiesMap[this]?.entries?.forEach { it.value.enabled = false }
        }
    }
}
