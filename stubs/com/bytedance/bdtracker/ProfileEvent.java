// Stand-in for com.bytedance.bdtracker.ProfileEvent of the ByteDance AppLog analytics SDK (not on
// Maven Central): a user-profile operation with its params.
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.BaseEvent;

public class ProfileEvent extends BaseEvent {

    public String event;
    public JSONObject params;

    public ProfileEvent(String event, JSONObject params) {
        this.event = event;
        this.params = params;
    }

    @Override
    public String getEventKey() {
        return "profile";
    }

    @Override
    public JSONObject toJsonBody() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("local_time_ms", localTimeMs);
        json.put("event", event);
        json.put("datetime", dateString);
        mergeParams(json, params);
        return json;
    }
}
