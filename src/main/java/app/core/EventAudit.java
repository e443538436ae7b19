/*
 * Writes app events and header maps at verbose level; JSON and maps become text by string
 * concatenation, so a null detail prints as "null".
 */
package app.core;

import org.json.JSONObject;

import java.util.Map;

import logging.Logger;

/**
 * Writes what the app hands to the SDK into the SDK's log.
 */
public final class EventAudit {

    private EventAudit() {
    }

    public static void record(Logger logger, String event, JSONObject detail) {
        logger.verbosePlain("event " + event + " " + detail);
    }

    public static void recordHeaders(Logger logger, Map<String, Object> header) {
        logger.verbosePlain("header " + header);
    }
}
