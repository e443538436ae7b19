// Stand-in for com.bytedance.bdtracker.EventV3 of the ByteDance AppLog analytics SDK (not on Maven
// Central): a v3 event (name, params as a JSON string, event type), built by onEventV3.
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.BaseEvent;

public class EventV3 extends BaseEvent {

    public String event;
    public boolean isBav;
    public String params;

    public EventV3() {
    }

    public EventV3(String appId, String event, boolean isBav, String params, int eventType) {
        this.appId = appId;
        this.event = event;
        this.isBav = isBav;
        this.params = params;
        this.eventType = eventType;
    }

    @Override
    public String getEventKey() {
        return "eventv3";
    }

    @Override
    public String getName() {
        return event;
    }

    @Override
    public JSONObject toJsonBody() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("local_time_ms", localTimeMs);
        json.put("session_id", sessionId);
        json.put("event", event);
        json.put("is_bav", isBav ? 1 : 0);
        json.put("datetime", dateString);
        mergeParamsString(json, params);
        return json;
    }
}
