/*
 * Keeps a persisted set of version name strings in default MMKV, read whole and rewritten whole.
 */
package app.storage

import com.tencent.mmkv.MMKV

object SkipVersionStore {
    fun getSkipVersions(): MutableSet<String> {
        val skipVersions =
            MMKV.defaultMMKV().getStringSet("skipVersion", mutableSetOf<String?>())
        // Falls back to a new empty set if MMKV gives null.
        return skipVersions ?: mutableSetOf()
    }

    fun addSkipVersion(skipVersionName: String) {
        val mmkv: MMKV = MMKV.defaultMMKV()
        val skipVersions = mmkv.getStringSet("skipVersion", mutableSetOf<String?>())
        // Adding a name that is already present leaves the set unchanged.
        skipVersions?.add(skipVersionName)
        mmkv.putStringSet("skipVersion", skipVersions)
    }
}
