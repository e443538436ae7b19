/*
 * Keeps dialog keys in two places: an in-memory set that lasts as long as the process, and MMKV
 * entries holding the time each key was last marked. markShown writes both places.
 */
package dialog

import com.tencent.mmkv.MMKV

/**
 * Remembers which dialogs were shown (written by tracker.Tracker).
 * Scope [SCOPE_SESSION] (2) asks about the running app session only; any other scope asks whether
 * the dialog was ever shown on this install.
 */
object DialogHistory {

    const val SCOPE_SESSION = 2

    private const val KEY_PREFIX = "dialog_shown_"

    private val shownThisSession = mutableSetOf<String>()

    fun markShown(key: String) {
        synchronized(shownThisSession) { shownThisSession.add(key) }
        MMKV.defaultMMKV().encode(KEY_PREFIX + key, System.currentTimeMillis())
    }

    fun hasShown(scope: Int, key: String): Boolean {
        if (scope == SCOPE_SESSION) {
            return synchronized(shownThisSession) { key in shownThisSession }
        }
        // A key that was never marked decodes as 0 and so reports false.
        return MMKV.defaultMMKV().decodeLong(KEY_PREFIX + key, 0L) > 0L
    }
}
