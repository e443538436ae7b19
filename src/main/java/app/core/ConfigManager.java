/*
 * Ties an AppLog instance's AppConfig to its Application; load sets the config's ready flag and
 * does nothing else.
 */
package app.core;

import android.app.Application;

import app.config.AppConfig;

/**
 * Holds an AppLog instance's config and the settings it loads for it. Nothing is fetched from the
 * service here: load marks the config ready with the values it was given.
 */
public class ConfigManager {

    public final AppLogInstance appLog;
    public final Application application;
    public final AppConfig appConfig;
    /**
     * Volatile, so a value written on one thread is seen by getAbVersions on another; it stays
     * null until something assigns it.
     */
    public volatile String abVersions;

    public ConfigManager(AppLogInstance appLog, Application application, AppConfig appConfig) {
        this.appLog = appLog;
        this.application = application;
        this.appConfig = appConfig;
    }

    public String getAbVersions() {
        return abVersions;
    }

    public void load() {
        appConfig.configReady = true;
    }
}
