/*
 * Turns a plugin count into a boxed on/off flag; zero and negative counts both mean off.
 */
package crash;

/**
 * Whether the analytics SDK's crash plugin runs.
 */
public final class CrashReportUtil {

    private CrashReportUtil() {
    }

    /** On when the config declares at least one plugin. */
    public static Boolean isEnabled(int pluginCount) {
        return pluginCount > 0;
    }
}
