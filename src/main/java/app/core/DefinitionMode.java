package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launch event of a session.
 */
public class DefinitionMode extends BaseEvent {

    @Override
    public String getEventKey() {
        return "launch";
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
