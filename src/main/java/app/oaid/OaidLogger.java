/*
 * Logs messages under the OAID tag, but only while DEBUG is true. A null message is written as the
 * text <null>.
 */
package app.oaid;

import android.util.Log;

public final class OaidLogger {
    private static final String TAG = "OAID";
    private static boolean DEBUG = false;

    public static void log(Object message) {
        if (!DEBUG) {
            return;
        }
        String text = message == null ? "<null>" : message.toString();
        Log.d(TAG, text);
    }
}
