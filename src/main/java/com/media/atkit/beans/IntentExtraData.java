/*
 * Holds an optional JSON object of extra data; the getter returns whatever the field holds, null
 * by default.
 */
package com.media.atkit.beans;

import org.json.JSONObject;

/**
 * Extra start data passed on to the service with play().
 */
public class IntentExtraData {
    private JSONObject intentExtraDataJson;

    public JSONObject getIntentExtraDataJson() {
        return intentExtraDataJson;
    }
}
