// Stand-in for com.bytedance.bdtracker.TraceEvent of the ByteDance AppLog analytics SDK (not on
// Maven Central): an SDK trace record.
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.BaseEvent;

public class TraceEvent extends BaseEvent {

    @Override
    public String getEventKey() {
        return "trace";
    }

    @Override
    public JSONObject toJsonBody() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("local_time_ms", localTimeMs);
        json.put("datetime", dateString);
        mergeParams(json, null);
        return json;
    }
}
