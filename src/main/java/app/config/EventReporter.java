/*
 * Declares callbacks that receive report data as strings, booleans or JSONObject values; of its
 * five methods, only onLaunchInfo may throw JSONException.
 */
package app.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives event reports.
 */
public interface EventReporter {

    /**
     * Callers must catch or declare JSONException, because implementations may throw it.
     */
    void onLaunchInfo(final boolean success, final String appName, final String versionName, final String channel, final String deviceId, final String localeName, final String timezoneOffset) throws JSONException;

    void onEventTag(final String eventType, final String effectType, final String settings);

    void onProfileUpdate(final String displayName, final String displayValue);

    void onHeader(final boolean hasEnabledPrivacy, final JSONObject jsonRequest);

    void onBatch(final boolean isLast, final JSONObject jsonItem);

}
