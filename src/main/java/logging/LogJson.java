/*
 * Declares only a nested callback that returns a record header as an untyped Object.
 */
package logging;

/**
 * JSON parts of the SDK's log records.
 */
public interface LogJson {

    /** Builds the header of a record. */
    interface Builder {
        Object buildHeader();
    }
}
