/*
 * Creates reporters and uploaders, returning null without a context; createReporter returns the
 * shared DataReporterImpl, so the token counts only on its first call.
 */
package app.report;

import android.content.Context;

import app.upload.LogUploader;
import app.upload.LogUploaderFactory;

public class ReporterFactory {

    public static String defaultToken() {
        return null;
    }

    public static DataReporter createReporter(Context context, String rpcToken) {
        if (context == null) {
            return null;
        }
        return DataReporterImpl.getInstance(context, rpcToken);
    }

    public static LogUploader createSettings(Context context, String rpcToken) {
        if (context == null) {
            return null;
        }

        return LogUploaderFactory.create(context, rpcToken);
    }
}
