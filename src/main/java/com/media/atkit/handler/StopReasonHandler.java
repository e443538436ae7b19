/*
 * An implementation inspects the stop JSON and tells the caller, by the boolean, whether it
 * consumed the stop.
 */
package com.media.atkit.handler;

import org.json.JSONObject;

/**
 * Handles one kind of "stop" scene; returns true if it took the stop.
 */
public interface StopReasonHandler {
    boolean handleStopReason(JSONObject json);
}
