package app.config;

/**
 * Event callback triggered when new event appears.
 */
public interface TimedEventSink {

    /**
     * Callback when a new event appears.
     *
     * @param timestamp the event timestamp
     * @param event     the event name
     */
    void onTimedEvent(long timestamp, String event);

}
