package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pack of events sent in one request.
 */
public class PackEvent extends BaseEvent {

    @Override
    public String getEventKey() {
        return "packV2";
    }

    @Override
    public JSONObject toJsonBody() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("local_time_ms", localTimeMs);
        json.put("session_id", sessionId);
        json.put("datetime", dateString);
        mergeParams(json, null);
        return json;
    }
}
