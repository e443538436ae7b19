/*
 * Wraps the Application an instance collects app information from; from is a plain factory that
 * builds a new collector on each call.
 */
package app.core;

import android.app.Application;

/**
 * Collects app-level information (package, version) for the header.
 */
public class AppInfoCollector {

    public final Application application;

    public AppInfoCollector(Application application) {
        this.application = application;
    }

    public static AppInfoCollector from(Application application) {
        return new AppInfoCollector(application);
    }
}
