/*
 * Converts milliseconds to whole seconds by truncating division and keeps -1 unchanged; for
 * example, 2500 gives 2.
 */
package util;

public final class TimeUnits {
    public static int toSeconds(int millis) {
        return millis == -1 ? -1 : millis / 1000;
    }
}
