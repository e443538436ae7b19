/*
 * Offers static logging and lookup hooks whose bodies do nothing, so calling them leaves program
 * state unchanged.
 */
package app.debug;

/**
 * Diagnostic hooks; all of them are no-ops.
 */
public final class Diagnostics {

    public static void logEvent(String t, Object code, Object labelResId) {
    }

    public static void logEventDetails(String t, Object code, Object labelResId, Object details) {
    }

    public static void logCount(String feature, int length) {
    }

    /**
     * Returns -1 for any argument, null included.
     */
    public static int lookupCode(String str) {
        return -1;
    }

    public static void logDebug(String first) {
    }

    public static void reset() {
    }
}
