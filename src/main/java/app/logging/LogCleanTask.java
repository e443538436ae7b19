/*
 * Runs one cleanup pass of a LogFileCleaner and writes any exception's stack trace through
 * LogWriter instead of letting it escape the thread.
 */
package app.logging;

/**
 * 日志清理类
 *
 */
public class LogCleanTask implements Runnable {

    public final LogFileCleaner cleaner;

    public LogCleanTask(final LogFileCleaner cleaner) {
        this.cleaner = cleaner;
    }


    @Override
    public void run() {
        try {
            LogFileCleaner.runClean(cleaner);
        } catch (Exception e) {
            LogWriter.logException(e);
        }

    }
}
