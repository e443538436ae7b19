/*
 * Holds a fixed reference to the AppLog instance it belongs to.
 */
package app.core;

/**
 * Monitor of an AppLog instance.
 */
public class Monitor {

    public final AppLogInstance appLog;

    public Monitor(AppLogInstance appLog) {
        this.appLog = appLog;
    }
}
