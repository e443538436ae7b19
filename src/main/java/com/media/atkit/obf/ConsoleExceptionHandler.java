/*
 * Uncaught-exception handler that only prints the throwable's string form to standard output.
 */
package com.media.atkit.obf;

public final class ConsoleExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        System.out.println(e);
    }
}
