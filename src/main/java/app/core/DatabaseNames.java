/*
 * Static helpers that accept null input without throwing: string checks through TextUtils,
 * warnings logged under the "AppLog" tag, JSON entry copying, random ids and fixed metric keys.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Small helpers of the analytics SDK: string checks, JSON copies, ids and names.
 */
public final class DatabaseNames {

    private DatabaseNames() {
    }

    /** Database name prefix for an app id; a null id gives "". */
    public static String forAppId(String appId) {
        return appId == null ? "" : appId;
    }

    /** Logs the message when the condition holds and returns the condition. */
    public static boolean warnIf(boolean condition, String message) {
        // Returning the condition lets a caller log and branch in one expression, for example if
        // (warnIf(id == null, "no id")) return.
        if (condition) {
            Log.w("AppLog", message);
        }
        return condition;
    }

    public static boolean isEmpty(String value) {
        // Null and "" count as empty; a string of spaces does not.
        return TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }

    /** True (and the message logged) when the object is missing. */
    public static boolean checkReady(Object value, String message) {
        // The sense is inverted: true means the value is missing.
        if (value == null) {
            Log.w("AppLog", message);
            return true;
        }
        return false;
    }

    public static boolean isSameValue(ValueHolder<?> holder, Object value) {
        // A null holder counts as holding null, so isSameValue(null, null) is true and
        // isSameValue(null, 1) is false.
        Object held = holder == null ? null : holder.value;
        return held == null ? value == null : held.equals(value);
    }

    /** The class by name, null when it is not there. */
    public static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static List<Number> numericKeys() {
        return Collections.emptyList();
    }

    /** Default grouping keys of a metric. */
    public static List<String> keys() {
        // Arrays.asList returns a fixed-size list, so adding to the result throws.
        return Arrays.asList("metrics_category", "metrics_name");
    }

    /** Copies every entry of from into to; a null from copies nothing. */
    public static void copyJson(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // opt hands over the same value object, so nested JSON objects end up shared, and
                // keys already in to are overwritten.
                to.put(key, from.opt(key));
            } catch (Throwable ignored) {
            }
        }
    }

    public static void copyInto(JSONObject from, JSONObject to) {
        copyJson(from, to);
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /** The user unique id as stored; null becomes "". */
    public static String encodeUserUniqueId(String userUniqueId) {
        return userUniqueId == null ? "" : userUniqueId;
    }
}
