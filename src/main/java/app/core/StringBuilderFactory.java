/*
 * Returns a new StringBuilder holding start; a null start throws NullPointerException.
 */
package app.core;

public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
