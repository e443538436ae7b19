/*
 * Runs tasks on the main thread through one shared Handler bound to the main Looper.
 */
package com.media.atkit.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Runs the task now if on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable task) {
        // Comparing the loopers shows whether the caller is already on the main thread. Running
        // inline there means the task finishes before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }

    public static void runOnMainThreadDelayed(Runnable task, long delayMillis) {
        // Always posts, even from the main thread, so the task runs no sooner than delayMillis
        // from now.
        HANDLER.postDelayed(task, delayMillis);
    }
}
