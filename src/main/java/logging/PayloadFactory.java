/*
 * Declares only a nested Supplier whose build returns a payload object on demand.
 */
package logging;

/**
 * Builds trace payloads only when a trace is taken.
 */
public interface PayloadFactory {

    interface Supplier {
        Object build();
    }
}
