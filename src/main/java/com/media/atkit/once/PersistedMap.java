/*
 * Keeps, for each string key, a list of long timestamps in memory and mirrors it to a
 * SharedPreferences file whose name is "PersistedMap" followed by the given name. Each list is
 * stored as one comma-joined string. The constructor loads every stored key, and a key that was
 * stored as a single long is rewritten as a one-item string list. put appends a value and rewrites
 * the whole list, get hands out a copy, and remove and clear drop entries from both memory and
 * storage. Writes go through apply, so the disk write happens asynchronously.
 */
package com.media.atkit.once;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class PersistedMap {
    private final Map<String, List<Long>> timestamps = new ConcurrentHashMap();
    private final SharedPreferences prefs;

    public PersistedMap(Context context, String name) {
        this.prefs = context.getSharedPreferences("PersistedMap".concat(name), 0);
        for (String key : this.prefs.getAll().keySet()) {
            List<Long> values;
            try {
                // getString throws ClassCastException when the stored value is a long, which
                // routes that key to the migration branch.
                values = parseTimestamps(this.prefs.getString(key, null));
            } catch (ClassCastException e) {
                values = migrateLegacyLong(key);
            }
            this.timestamps.put(key, values);
        }
    }

    private String joinTimestamps(List<Long> times) {
        StringBuilder sb = new StringBuilder();
        // The separator starts empty so that there is no leading comma, for example [1, 2] becomes
        // "1,2".
        String separator = "";
        for (Long l : times) {
            sb.append(separator).append(l);
            separator = ",";
        }
        return sb.toString();
    }

    private List<Long> migrateLegacyLong(String key) {
        long value = this.prefs.getLong(key, -1L);
        List<Long> times = new ArrayList<>(1);
        times.add(Long.valueOf(value));
        // Rewrites the key as a string so that later loads take the parse path.
        this.prefs.edit().putString(key, joinTimestamps(times)).apply();
        return times;
    }

    private List<Long> parseTimestamps(String value) {
        if (value == null || value.isEmpty()) {
            return Collections.emptyList();
        }
        // For example, "5,7" yields [5, 7]; a piece that is not a number makes parseLong throw
        // NumberFormatException, and the constructor does not catch it.
        String[] piece = value.split(",");
        List<Long> ret = new ArrayList(piece.length);
        for (String s : piece) {
            ret.add(Long.valueOf(Long.parseLong(s)));
        }
        return ret;
    }

    public void clear() {
        this.timestamps.clear();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.clear();
        edit.apply();
    }

    public List<Long> get(String key) {
        List<Long> times = this.timestamps.get(key);
        if (times == null) {
            return Collections.emptyList();
        }
        // Returns a copy, so callers cannot change the list held in the map.
        return new ArrayList(times);
    }

    /**
     * Synchronized because the stored lists are plain ArrayLists that this method appends to in
     * place.
     */
    public synchronized void put(String key, long value) {
        List<Long> times = this.timestamps.get(key);
        if (times == null) {
            times = new ArrayList(1);
        }
        times.add(Long.valueOf(value));
        this.timestamps.put(key, times);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, joinTimestamps(times));
        editor.apply();
    }

    public void remove(String key) {
        this.timestamps.remove(key);
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(key);
        edit.apply();
    }
}
