package app.config;

import org.json.JSONObject;

/**
 * onMessage receives the JSON messages, and onComplete signals that the queue is done.
 */
public interface JsonReadyListener {

    /**
     * Receives a {@code JSONObject} message.
     */
    void onMessage(final JSONObject jsonObj);

    /**
     * Notifies when queue is completed.
     */
    void onComplete();

}
