/*
 * Puts two int-keyed entries into map. If key1 equals key2, value2 replaces value1.
 */
package com.media.atkit.obf;

import java.util.HashMap;

public abstract class MapUtils {
    public static void put(int key1, HashMap map, String value1, int key2, String value2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }
}
