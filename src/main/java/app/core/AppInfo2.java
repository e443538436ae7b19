/*
 * Keeps one AppLog instance's request header as a JSON object, together with its id and A/B
 * version strings. Header writes go through setHeader, which locks the instance, treats a null
 * value as removal and logs a put that fails instead of throwing. The A/B setters store their
 * field and copy it into the header under a fixed key, except abVersion, which stays in its field.
 */
package app.core;

import android.app.Application;

import org.json.JSONObject;

import java.util.Map;

/**
 * Device and user data of an AppLog instance: the request header and the ids the service gives.
 * Nothing registers with the service here, so the ids stay empty.
 */
public class AppInfo2 {

    public final AppLogInstance eventContext;
    public final Application application;
    public final ConfigManager configManager;
    /**
     * getHeaderValue and the header setters all lock this object, so their reads and writes of the
     * shared JSON object never interleave.
     */
    public final JSONObject header = new JSONObject();
    public String did = "";
    public String ssid = "";
    public String userUniqueId = "";
    public String abSdkVersion = "";
    public String abVersion = "";
    public String abVersions;
    public String abVersionSnapshot;
    public String externalAbVersion;
    /**
     * Defaults to false, so phone detail reporting is allowed until this is set.
     */
    public boolean forbidReportPhoneDetail;

    public AppInfo2(AppLogInstance eventContext, Application application, ConfigManager configManager) {
        this.eventContext = eventContext;
        this.application = application;
        this.configManager = configManager;
    }

    public boolean isPhoneDetailInfoAllowed() {
        return !forbidReportPhoneDetail;
    }

    /** A null value removes the key. */
    public synchronized void setHeader(String key, Object value) {
        try {
            // JSONObject.put rejects NaN and infinite numbers, so such a value is logged and
            // leaves the header unchanged.
            if (value == null) {
                header.remove(key);
            } else {
                header.put(key, value);
            }
        } catch (Throwable e) {
            eventContext.logger.warnPlainThrowable("Set header failed", e);
        }
    }

    public synchronized void addHeaders(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            setHeader(entry.getKey(), entry.getValue());
        }
    }

    /** The header value when it has the given type, else the default. */
    public synchronized <T> T getHeaderValue(String key, T defaultValue, Class<T> clazz) {
        // Example: ab_version holds a String, so asking for it with Integer.class returns
        // defaultValue.
        Object value = header.opt(key);
        if (value != null && clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        return defaultValue;
    }

    public void setAbVersions(String versions) {
        abVersions = versions;
        setHeader("ab_version", versions);
    }

    public void setAbVersionsWithSnapshot(String versions, String snapshot) {
        abVersionSnapshot = snapshot;
        setAbVersions(versions);
    }

    public void setAbVersion(String version) {
        abVersion = version;
    }

    public void setExternalAbVersion(String version) {
        externalAbVersion = version;
        setHeader("external_ab_version", version);
    }
}
