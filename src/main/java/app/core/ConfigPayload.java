/*
 * Pairs an app config with JSON settings and renders both as a log object holding the app id and a
 * newly built config object.
 */
package app.core;

import app.config.AppConfig;
import logging.LogWriter;

import org.json.JSONObject;

public class ConfigPayload implements LogWriter.Loggable {
    public final AppConfig app;
    public final JSONObject config;

    public ConfigPayload(AppConfig app, JSONObject config) {
        this.app = app;
        this.config = config;
    }
    
    @Override
    public Object toLog() {
        JSONObject json = new JSONObject();
        JSONObject config = new JSONObject();
        // Logs a separate object filled from the stored config.
        DatabaseNames.copyInto(this.config, config);
        try {
            json.put("appId", app.appId);
            json.put("config", config);
        } catch (Throwable e) {
        }
        return json;
    }
    
}
