/*
 * Keeps listeners in a copy-on-write set, so a listener added twice is held once, and the set can
 * be walked while others change it.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

import app.config.EventReporter;

/**
 * Event listeners of an AppLog instance.
 */
public class ListenerManager {

    public final CopyOnWriteArraySet<EventReporter> listeners = new CopyOnWriteArraySet<>();

    public void add(EventReporter listener) {
        listeners.add(listener);
    }

    public void remove(EventReporter listener) {
        listeners.remove(listener);
    }
}
