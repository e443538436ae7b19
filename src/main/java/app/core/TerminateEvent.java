package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Terminate event of a session.
 */
public class TerminateEvent extends BaseEvent {

    @Override
    public String getEventKey() {
        return "terminate";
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
