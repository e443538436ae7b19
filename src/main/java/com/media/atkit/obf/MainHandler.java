/*
 * Shares one Handler bound to the main thread's Looper, so work posted to it runs on the UI
 * thread, plus one static HashMap with no synchronisation.
 */
package com.media.atkit.obf;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MainHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static final HashMap CACHE = new HashMap();

    static {
        new ConcurrentHashMap<>();
        int cpuCount = Runtime.getRuntime().availableProcessors();
        Timer timer = new Timer();
    }
}
