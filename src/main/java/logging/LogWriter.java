/*
 * Declares only a nested type whose toLog gives an object's log form.
 */
package logging;

/**
 * Writes objects into the SDK's log.
 */
public interface LogWriter {

    /** An object with a log form of its own. */
    interface Loggable {
        Object toLog();
    }
}
