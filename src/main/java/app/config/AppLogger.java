package app.config;

import android.content.Context;

public interface AppLogger {


    /**
     * Configures this logger with the given config; AppLog.init calls it on the default instance
     * while holding the AppLog class lock.
     */
    void init(Context context, AppConfig config);

    /**
     * Starts the logger.
     */
    void start();

    /**
     * Adds result callback.
     */
    void addCallback(ResultHandler callback);

    /**
     * Removes result callback.
     */
    void removeCallback(ResultHandler callback);

    /**
     * Turns debug mode on or off.
     */
    void setDebugMode(boolean isDebug);

    /**
     * Current AppLog is running or not.
     */
    boolean isEnabled();

    /**
     * Current is debug mode or not.
     */
    boolean isDebugMode();

    /**
     * Returns the current session id.
     */
    String getSessionId();

    /**
     * Returns the current app id.
     */
    String getAppId();

}
