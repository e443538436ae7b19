/*
 * Single entry point that forwards a dialog key, unchanged, to DialogHistory.markShown.
 */
package tracker

import dialog.DialogHistory

/**
 * Records that a dialog was shown, so DialogHistory can answer whether it was shown before.
 */
object Tracker {

    fun track(key: String) {
        DialogHistory.markShown(key)
    }
}
