/*
 * LogRegistry.dispatch calls append synchronously on the logging thread, once per event.
 */
package logging;

/**
 * Receives every log event of the app id it is registered for.
 */
public interface LogAppender {
    void append(LogEvent event);
}
