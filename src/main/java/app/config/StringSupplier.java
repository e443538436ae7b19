/*
 * Declares a single method that returns a name as a String.
 */
package app.config;

public interface StringSupplier {

    String getName();
}
