/*
 * Process-wide set of result callbacks; the copy-on-write set drops duplicates, null adds are
 * skipped, and callers can iterate while callbacks are added or removed.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

import app.config.ResultHandler;

/**
 * Result callbacks of the AppLog instances.
 */
public final class CallbackRegistry {

    public static final CopyOnWriteArraySet<ResultHandler> callbacks = new CopyOnWriteArraySet<>();

    private CallbackRegistry() {
    }

    public static void addCallback(ResultHandler callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public static void removeCallback(ResultHandler callback) {
        callbacks.remove(callback);
    }
}
