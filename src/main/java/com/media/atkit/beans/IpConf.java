/*
 * Gson serializes the bean to text, which org.json then parses, so only the fields Gson writes
 * appear in the result.
 */
package com.media.atkit.beans;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Addresses of the session's servers, from the "ipConf" scene.
 */
public class IpConf {
    /** This bean as a JSON object, or null if it can't be converted. */
    public JSONObject toJson() {
        try {
            return new JSONObject(new Gson().toJson(this));
        } catch (JSONException e) {
            return null;
        }
    }
}
