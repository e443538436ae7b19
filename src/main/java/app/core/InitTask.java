/*
 * Builds a JSON trace of an init shaped as {"appId": ..., "config": {"channel", "enabled",
 * "networkEnabled", "encrypt"}}, in which channel holds the config's app key.
 */
package app.core;

import org.json.JSONObject;

import app.config.AppConfig;
import logging.PayloadFactory;

/**
 * Trace payload of an init: the app id and the main config switches.
 */
public class InitTask implements PayloadFactory.Supplier {

    public final AppLogInstance appLog;
    public final AppConfig config;

    public InitTask(AppLogInstance appLog, AppConfig config) {
        this.appLog = appLog;
        this.config = config;
    }

    @Override
    public Object build() {
        JSONObject context = new JSONObject();
        JSONObject values = new JSONObject();
        try {
            context.put("appId", appLog.appId);
            values.put("channel", config.getAppKey());
            values.put("enabled", config.isEnabled());
            values.put("networkEnabled", config.isNetworkEnabled());
            values.put("encrypt", config.isEncrypt());
            // The config object is attached last, so if an earlier put throws, the returned
            // context has no config entry.
            context.put("config", values);
        } catch (Throwable ignored) {
        }
        return context;
    }
}
