/*
 * Builds a log header for each call: a new JSONObject filled from the stored header, plus the app
 * id taken from the event context.
 */
package app.core;

import logging.LogJson;

import org.json.JSONObject;

public class AppInfoHeader implements LogJson.Builder {

    public final AppInfo2 appContext;

    public final JSONObject header;

    public AppInfoHeader(AppInfo2 appContext, JSONObject header) {
        this.appContext = appContext;
        this.header = header;
    }

    @Override
    public Object buildHeader() {
        JSONObject result = new JSONObject();
        DatabaseNames.copyJson(header, result);
        // If adding appId fails, the error is swallowed and the header is returned without it.
        try {
            result.put("appId", appContext.eventContext.appId);
        } catch (Throwable ignored) {
        }
        return result;
    }
}
