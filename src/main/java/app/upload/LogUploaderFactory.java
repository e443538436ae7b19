/*
 * Builds the reporter once per create call and wraps it; each upload returns false when that
 * reporter is null or when collectLog throws an Exception.
 */
package app.upload;

import android.content.Context;

import app.report.DataReporter;
import app.report.ReporterFactory;

/**
 * Log uploader that hands each log to the data reporter's log collection.
 */
public final class LogUploaderFactory {

    private LogUploaderFactory() {
    }

    public static LogUploader create(Context context, String rpcToken) {
        final DataReporter reporter = ReporterFactory.createReporter(context, rpcToken);
        return new LogUploader() {
            @Override
            public boolean upload(String json) {
                try {
                    // Errors that are not Exceptions are not caught and reach the caller.
                    return reporter != null && reporter.collectLog(json);
                } catch (Exception e) {
                    return false;
                }
            }
        };
    }
}
