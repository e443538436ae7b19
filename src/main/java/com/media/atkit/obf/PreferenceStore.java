/*
 * Wraps one private SharedPreferences file named at construction. saveUdid stores the string under
 * "KEY_UDID" with apply, which writes to disk asynchronously. CACHE keeps instances per file name
 * for PreferenceStores.
 */
package com.media.atkit.obf;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class PreferenceStore {
    public final SharedPreferences prefs;
    public static final HashMap CACHE =
            new HashMap();

    public PreferenceStore(String prefName) {
        prefs = RobustLogger.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public void saveUdid(String udid) {
        prefs.edit().putString("KEY_UDID", udid).apply();
    }
}
