/*
 * True when the caller runs on the main looper; a thread with no looper gets false.
 */
package util;

import android.os.Looper;

public final class MainThread {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
