package app.config;

import android.content.Context;
import android.text.TextUtils;

import app.core.AppLogInstance;
import app.core.DatabaseNames;

/**
 * Static access to the default {@link AppLogger} instance.
 */
public final class AppLog {

    /**
     * Built when the class loads, before init, so every static call below reaches this same
     * instance whether or not init has run.
     */
    public static final AppLogger defaultLogger = createDefaultLogger();
    public static volatile boolean initialized = false;

    /**
     * Returns the default instance.
     */
    public static AppLogger getDefaultLogger() {
        return defaultLogger;
    }

    /**
     * Initiate default instance.
     */
    public static void init(Context context, AppConfig config) {
        // The class lock makes checking and setting initialized one step, so two concurrent init
        // calls cannot both configure defaultLogger.
        synchronized (AppLog.class) {
            if (!DatabaseNames.warnIf(initialized, "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`")) {
                initialized = true;
                // Use "applog_stats" as the default id when none is set.
                if (TextUtils.isEmpty(config.getCustomerId())) {
                    config.setCustomerId("applog_stats");
                }
                // The logger is configured while the lock is still held, so another init call
                // waits until this one has finished.
                defaultLogger.init(context, config);
            }
        }
    }

    /**
     * Returns a new {@link AppLogger} instance.
     */
    public static AppLogger createDefaultLogger() {
        // Every call returns a new instance; only defaultLogger is the shared default.
        return new AppLogInstance();
    }

    /**
     * Starts the default logger.
     */
    public static void startLogger() {
        // Delegates without checking initialized, so calling this before init reaches an
        // unconfigured logger.
        defaultLogger.start();
    }

    /**
     * Adds callback for default logger.
     */
    public static void addCallback(final ResultHandler callback) {
        defaultLogger.addCallback(callback);
    }

    /**
     * Removes callback from default logger.
     */
    public static void removeCallback(final ResultHandler callback) {
        defaultLogger.removeCallback(callback);
    }

    /**
     * Enables debug mode for default logger instance.
     */
    public static void setDebugMode(boolean enabled) {
        defaultLogger.setDebugMode(enabled);
    }

}
