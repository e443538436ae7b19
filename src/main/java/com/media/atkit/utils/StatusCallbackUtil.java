/*
 * Builds a two-field JSON string from a status code and a data text.
 */
package com.media.atkit.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the status messages given to PriviLioPlayerListener.privilioPlayerStatusCallback.
 */
public class StatusCallbackUtil {
    public static final String STATUS = "status";
    public static final String DATA = "data";

    /** {"status": code, "data": data} */
    public static String getCallbackData(int code, String data) {
        JSONObject json = new JSONObject();
        try {
            json.put(STATUS, code);
            // A null data makes put remove the key, so the string then holds only status.
            json.put(DATA, data);
        } catch (JSONException e) {
            // If put throws, whatever was already added is still returned as text.
            e.printStackTrace();
        }
        return json.toString();
    }
}
