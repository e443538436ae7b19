/*
 * Writes a throwable at error level under a fixed tag, with its toString as the message.
 */
package util;

import android.util.Log;

/**
 * Logs a caught exception to logcat.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e("ErrorLogger", String.valueOf(throwable), throwable);
    }
}
