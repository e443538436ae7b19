/*
 * Default uncaught-exception handler that writes a crash report to a file and then passes the same
 * thread and throwable to the handler that was the default before CrashReporter.install replaced
 * it. The report is the DeviceInfo text followed by the throwable's stack trace.
 */
package com.media.atkit.obf;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final String directory;

    public CrashHandler(String directory) {
        this.directory = directory;
    }

    @Override

    public void uncaughtException(Thread t, Throwable e) {
        // The 24-hour, zero-padded pattern uses underscores and a hyphen, so file names sort in
        // time order and contain no colons.
        String time = new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss").format(new Date());
        DeviceInfo utils = new DeviceInfo();
        Map map = utils.info;
        // The literal is never empty, so the entry is added whenever time is non-empty; its key
        // keeps the trailing spaces, and the entry goes into utils.info before utils.toString() is
        // read below.
        if (!TextUtils.isEmpty("Time Of Crash") && !TextUtils.isEmpty(time)) {
            map.put("Time Of Crash      ", time);
        }
        // directory already ends with the file separator, so this builds a path such as
        // ".../crash/" + time + ".txt".
        FileHelper.writeFile(directory + time + ".txt", utils.toString() + ThrowableUtils.getStackTrace(e));
        if (CrashReporter.defaultHandler != null) {
            CrashReporter.defaultHandler.uncaughtException(t, e);
        }
    }
}
