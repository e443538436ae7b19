package app.config;

import org.json.JSONObject;

/**
 * Receives an event name together with its JSON parameters.
 */
public interface JsonEventSink {

    /**
     * The event name and its parameters arrive together in one call.
     */
    void onEvent(final String event, final JSONObject param);
}
