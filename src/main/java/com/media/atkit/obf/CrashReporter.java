/*
 * Installs CrashHandler as the process-wide default uncaught-exception handler and chooses where
 * it writes reports. RobustLogger.getContext() must return a usable Context before install() is
 * called, because the crash directory is resolved at install time.
 */
package com.media.atkit.obf;

import android.os.Environment;

public abstract class CrashReporter {
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");
    /**
     * Read during class initialisation, which runs before install() can execute, so this holds the
     * handler that was the default before the replacement.
     */
    public static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();


    public static void install() {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getDirectory()));
    }

    /**
     * sdInitDir starts empty, so the first branch is taken. The app-specific external files
     * directory is used when storage is mounted and that directory is non-null; otherwise the
     * internal files directory is used. Either way the result ends in "crash" plus a trailing
     * separator.
     */
    private static String getDirectory() {
        String sdInitDir = "";
        if (StringChecks.isBlank(sdInitDir)) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && RobustLogger.getContext().getExternalFilesDir(null) != null) {
                sdInitDir = RobustLogger.getContext().getExternalFilesDir(null)
                        + FILE_SEPARATOR
                        + "crash"
                        + FILE_SEPARATOR;
            } else {
                sdInitDir = RobustLogger.getContext().getFilesDir()
                        + FILE_SEPARATOR
                        + "crash"
                        + FILE_SEPARATOR;
            }
        } else {
            if (!"".endsWith(FILE_SEPARATOR)) {
                sdInitDir = "" + FILE_SEPARATOR;
            }
        }
        return sdInitDir;
    }
}
