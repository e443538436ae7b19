/*
 * Writes each trace point as a verbose line through the shared global logger, after the word
 * "trace". trace never calls its supplier, so no payload is ever built. traceEvent relies on the
 * event's toString.
 */
package logging;

import app.core.BaseEvent;

/**
 * Trace points of the SDK's developer tools (init, config updates, received events). No developer
 * tool attaches here, so a trace is written to the verbose log only.
 */
public final class Tracer {

    private Tracer() {
    }

    public static void trace(String name, PayloadFactory.Supplier payload) {
        DefaultLogger.getGlobalLogger().verbosePlain("trace " + name);
    }

    public static void traceEvent(String name, BaseEvent event) {
        DefaultLogger.getGlobalLogger().verbosePlain("trace " + name + " " + event);
    }

    public static void traceEnd(String name, String appId) {
        DefaultLogger.getGlobalLogger().verbosePlain("trace " + name + " " + appId);
    }
}
