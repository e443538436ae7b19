/*
 * Returns the single cached PreferenceStore for a fixed name and creates it at most once by
 * re-checking under a lock on the PreferenceStore class.
 */
package com.media.atkit.obf;

import java.util.HashMap;

public abstract class PreferenceStores {
    public static PreferenceStore getStore() {
        String instance = "Utils";
        HashMap cache = PreferenceStore.CACHE;
        String name = "spUtils";
        // Checks the first five characters of instance. 'U' is not whitespace, so name becomes
        // "Utils" on the first pass; "spUtils" would remain only if all five were whitespace.
        for (int i = 0; i < 5; ++i) {
            if (!Character.isWhitespace(instance.charAt(i))) {
                name = instance;
                break;
            }
        }
        PreferenceStore preferenceStore = (PreferenceStore) cache.get(name);
        if (preferenceStore == null) {
            synchronized (PreferenceStore.class) {
                // The map is read again under the lock, so two threads that both missed above
                // still create only one store.
                preferenceStore = (PreferenceStore) cache.get(name);
                if (preferenceStore == null) {
                    preferenceStore = new PreferenceStore(name);
                    cache.put(name, preferenceStore);
                }
            }
        }
        return preferenceStore;
    }
}
