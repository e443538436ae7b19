/*
 * Looks up a logger by scanning the shared list of AppLog instances in order and returning the
 * logger of the first one whose app id equals the given id. A null or empty id matches nothing.
 */
package logging;

import app.core.AppLogInstance;

/**
 * Finds the logger of the AppLog instance that owns an app id.
 */
public abstract class AbstractLogger implements Logger {

    /** Null when no instance has that app id. */
    public static Logger getLogger(String appId) {
        if (appId == null || appId.isEmpty()) {
            return null;
        }
        for (AppLogInstance instance : AppLogInstance.instances) {
            if (appId.equals(instance.appId)) {
                return instance.logger;
            }
        }
        return null;
    }
}
