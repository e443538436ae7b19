/*
 * Thin static wrappers over android.util.Log. Debug lines keep the caller's tag, and exceptions go
 * to Log.e under a fixed tag with the throwable's toString as the message.
 */
package logging;

import android.util.Log;

/**
 * Static debug and exception logging to logcat.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logException(Throwable throwable) {
        Log.e("ErrorLogger", String.valueOf(throwable), throwable);
    }
}
