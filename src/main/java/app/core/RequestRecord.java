/*
 * Captures one outgoing HTTP request (session, connection, id, URL, body, method code and time)
 * and turns it into a JSON log entry, reading the request headers from the connection only when
 * logging.
 */
package app.core;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import logging.LogWriter;

import org.json.JSONObject;

public class RequestRecord implements LogWriter.Loggable {
    
    public final AppSession app;
    public final HttpURLConnection connection;
    public final String requestId;
    public final String url;
    public final JSONObject data;
    public final byte method;
    public final long time;
    
    public RequestRecord(
        AppSession app, HttpURLConnection connection, 
        String requestId, String url, JSONObject data, 
        byte method, long time) {
        this.app = app; 
        this.connection = connection; 
        this.requestId = requestId; 
        this.url = url; 
        this.data = data; 
        this.method = method; 
        this.time = time;
    }
    
    @Override
    public Object toLog() {
        JSONObject json = new JSONObject();
        JSONObject header = new JSONObject();
        try {
            // Headers are read when toLog runs; HttpURLConnection throws IllegalStateException
            // once connected, which the catch absorbs, so an empty object is returned.
            Map<String, List<String>> headerProperties = connection.getRequestProperties();
            if (!headerProperties.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : headerProperties.entrySet()) {
                    // Multi-valued headers become one comma-joined string, e.g. Accept with values
                    // a and b is logged as "a,b".
                    header.put(entry.getKey(), TextUtils.join(",", entry.getValue()));
                }
            }
            json.put("appId", app.appInfo.appId);
            json.put("nid", requestId);
            json.put("url", url);
            json.put("data", data);
            json.put("header", header);
            // The method is logged as its numeric byte value.
            json.put("method", method);
            // Time is logged as the raw long the constructor received.
            json.put("time", time);
        } catch (Throwable e) {
        }
        return json;
    }
}
