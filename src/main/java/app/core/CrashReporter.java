/*
 * Keeps one volatile flag that start sets; nothing resets it, so repeated calls change nothing.
 */
package app.core;

/**
 * Crash plugin of the analytics SDK; start is kept once. Crash reports of this app go through
 * crash.CrashReporter (Bugly).
 */
public final class CrashReporter {

    public static volatile boolean started;

    private CrashReporter() {
    }

    public static void start() {
        started = true;
    }
}
