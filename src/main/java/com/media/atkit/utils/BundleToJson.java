/*
 * Recursively converts a Bundle to a JSONObject; a null Bundle gives an empty object.
 */
package com.media.atkit.utils;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleToJson {
    /** Every entry becomes a JSON field; a nested Bundle becomes a nested object. */
    public static JSONObject convertBundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle == null) {
            return json;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                // JSONObject.wrap converts collections, arrays and maps, and returns null for
                // values it can't wrap; putting null removes the key, so such entries are left
                // out.
                json.put(key, value instanceof Bundle ? convertBundleToJson((Bundle) value) : JSONObject.wrap(value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
