/*
 * Errors come as a code with text, and status changes as one string that the receiver must parse.
 */
package com.media.atkit.listeners;


/**
 * Play errors and status changes of a video view, for the app.
 */
public interface PriviLioPlayerListener {
    void onPlayerError(int errorCode, String errorInfo);

    /** message is StatusCallbackUtil JSON: the status code and its data. */
    void privilioPlayerStatusCallback(String message);
}
