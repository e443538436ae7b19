/*
 * Appends tagged lines to one log file whose directory, name and tag come from config; until the
 * name and tag are non-blank, every write is dropped. log and logException each wrap their input
 * as a single line for writeLines, and all three hold the class lock, so lines from different
 * threads never interleave.
 */
package app.logging;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 封装日志写入
 */
public class LogWriter {

    public static String logFileName = "";

    public static String logDir = "";

    public static String logTag = "";

    /**
     * 参数配置
     *
     */
    public static synchronized void config(String logDir, String logFile, String tag) {
        LogWriter.logDir = logDir;
        LogWriter.logFileName = logFile;
        LogWriter.logTag = tag;
    }

    /**
     * 将格式化的msg写入文件
     *
     * @param msg 需要写入的msg信息
     */
    public static synchronized void log(String msg) {
        List<String> vInLine = new ArrayList<String>();
        vInLine.add(msg);
        writeLines(vInLine);
    }

    /**
     * 将一组字符写入文件，采用同步的方式写
     */
    public static synchronized void writeLines(List<String> lines) {
        if (app.util.StringUtils.isBlank(logFileName) || app.util.StringUtils.isBlank(logTag)) {
            return;
        }

        java.io.Writer writer = null;

        StringBuffer sbToLog = new StringBuffer();

        //用指定的连接符将字串数组连接成StringBuffer
        sbToLog.append(logTag);

        // Builds the tag, then each line after a comma and a space, then a newline. With tag T and
        // lines a and b, this gives "T, a, b\n".
        for (Iterator<String> iter = lines.iterator(); iter.hasNext(); ) {
            sbToLog.append(", " + iter.next());
        }

        sbToLog.append("\n");

        // Creates the directory and file as needed; any exception here or during the write ends
        // the call with nothing logged.
        try {
            File f = new File(logDir);
            if (!f.exists()) {
                f.mkdirs();
            }
            File dir = new File(logDir, logFileName);

            if (!dir.exists()) {
                dir.createNewFile();
            }

            long fileSize = dir.length();

            // Keeps the file near 50 KiB: if the current length plus the new text would pass
            // 51200, the file is rewritten with only this text instead of appended to.
            if (fileSize + sbToLog.length() <= 50 * 1024) {
                writer = new java.io.FileWriter(dir, true);
            } else {
                writer = new FileWriter(dir);
            }

            writer.write(sbToLog.toString());
            writer.flush();
            writer.close();

        } catch (Exception e) {

        }
    }

    /**
     * 将异常的堆栈信息写入文件
     */
    public static synchronized void logException(Throwable ex) {
        List<String> vInline = new ArrayList<String>();
        vInline.add(stackTraceOf(ex));
        writeLines(vInline);
    }

    /**
     * 截取异常的堆栈信息
     *
     */
    public static String stackTraceOf(Throwable ex) {
        // A null throwable yields an empty string.
        if (ex != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            String strTrace = sw.toString();
            return strTrace;
        } else {
            return "";
        }
    }
}
