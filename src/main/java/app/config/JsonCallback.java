package app.config;

import org.json.JSONObject;

/**
 * Callback for {@code JSONObject} related operations.
 */
public interface JsonCallback {

    /**
     * Start, stop and pause each arrive as a separate call with its own JSON object.
     */
    void onStart(final JSONObject jsonObj);

    void onStop(final JSONObject jsonObj);

    void onPause(final JSONObject jsonObj);

}
