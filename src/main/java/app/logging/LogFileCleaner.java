/*
 * Prunes a log directory after handing one recent log to a LogUploader. cleanOldLogs sorts the
 * file names, picks the newest log that is not today's, and passes its text, wrapped in JSON, to
 * upload. It then deletes the files before a cut-off. startCleanup runs this pass on a new thread
 * through LogCleanTask, and the synchronized method keeps passes on one cleaner from overlapping.
 */
package app.logging;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.upload.LogUploader;
import app.util.FileUtils;

public class LogFileCleaner {

    public File logDir = null;

    public LogUploader retentionPolicy = null;

    public LogFileCleaner(String logDir, LogUploader retentionPolicy){
        this.logDir = new File(logDir);
        this.retentionPolicy = retentionPolicy;
    }

    /**
     * Puts the text under "error" beside a fixed "type" of "id"; if building fails, an empty
     * string is returned.
     */
    public static String errorJson(String error) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", "id");
            jsonObj.put("error", error);
        } catch (Exception ex) {

            return "";
        }
        return jsonObj.toString();
    }

    @SuppressLint("SimpleDateFormat")
    public static String todayLogName() {
        Date date = Calendar.getInstance().getTime();
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date) + ".log";
    }

    public static void runClean(LogFileCleaner cleaner)
            throws JSONException {
        cleaner.cleanOldLogs();
    }

    public final synchronized void cleanOldLogs()
            throws JSONException {
        if (logDir == null) {
            return;
        }
        if ((!logDir.exists()) || (!logDir.isDirectory()) || (logDir.list().length == 0)) {
            return;
        }
        List<String> sortedFileNames = new ArrayList<String>();
        for (String s : logDir.list()) {
            sortedFileNames.add(s);
        }
        // Names sort lexically, so yyyyMMdd names put the oldest first.
        Collections.sort(sortedFileNames);
        String lastName = sortedFileNames.get(sortedFileNames.size() - 1);
        int cleanThreshold = sortedFileNames.size();

        String todayLog = todayLogName();
        // Today's file is never uploaded or deleted: the cut-off drops by one and the candidate
        // moves to the previous name.
        if (lastName.equals(todayLog)) {
            if (sortedFileNames.size() < 2) {
                return;
            }
            lastName = sortedFileNames.get(sortedFileNames.size() - 2);

            cleanThreshold = cleanThreshold - 1;
        }

        // A false upload result also keeps the candidate. Take three files, the newest named for
        // today: the cut-off goes from 3 to 2, and if upload fails, to 1, so only the oldest is
        // deleted.
        if (!retentionPolicy.upload(errorJson(FileUtils.readFile(logDir.getAbsolutePath(), lastName)))) {
            cleanThreshold = cleanThreshold - 1;
        }

        for (int i = 0; i < cleanThreshold; i++) {
            String currentName = sortedFileNames.get(i);

            File deleteFile = new File(logDir, currentName);
            deleteFile.delete();
        }
    }

    /**
     * The context is unused; each call starts another thread.
     */
    public void startCleanup(Context context) {
        new Thread(new LogCleanTask(this)).start();
    }
}
