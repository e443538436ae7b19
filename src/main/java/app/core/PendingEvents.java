/*
 * Holds events and the filter set before init; every method locks the instance.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * What arrives before init: the events and the event filter, handed to the engine when it is made.
 */
public class PendingEvents {

    public final List<BaseEvent> events = new ArrayList<>();
    public String[] eventFilter;

    public synchronized void addEvent(BaseEvent event) {
        events.add(event);
    }

    public synchronized void setEventFilter(String[] filter) {
        eventFilter = filter;
    }

    /** Returns the queued events and empties the queue. */
    public synchronized List<BaseEvent> drain() {
        // Copy and clear happen under one lock, so an event added meanwhile lands in this batch or
        // the next and is never lost; eventFilter is left as is.
        List<BaseEvent> result = new ArrayList<>(events);
        events.clear();
        return result;
    }
}
