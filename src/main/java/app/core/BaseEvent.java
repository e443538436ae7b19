/*
 * Base for persisted events: each subclass's getEventKey names its table and is the "k_cls" tag in
 * its JSON. An event moves between three forms. As an SQLite row, getColumns and getCreateTableSql
 * define the schema, fillContentValues writes it, and loadFromCursor reads it by column position.
 * As class-tagged JSON, toJsonWithClass writes it, and parse reads it by cloning a factory
 * template and calling loadFromJson. As an upload body, toLogJson produces it through toJsonBody.
 * Failures are logged through the per-app or global logger and become null or an empty object.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.bdtracker.EventV3;
import com.bytedance.bdtracker.ProfileEvent;
import com.bytedance.bdtracker.TraceEvent;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import logging.AbstractLogger;
import logging.DefaultLogger;
import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件
 * */
public abstract class BaseEvent implements Cloneable {

    /**
     * Uses a 24-hour clock and a fixed US locale, so the output doesn't change with device locale.
     */
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * The map is built on first get(). Its entries are prototypes that parse clones and never
     * returns directly.
     */
    public static final LazyValue<HashMap<String, BaseEvent>> eventFactory =
            new LazyValue<HashMap<String, BaseEvent>>() {

                @Override
                public HashMap<String, BaseEvent> create(Object... args) {
                    return createEventFactory();
                }

            };

    public long rowId;
    public long localTimeMs; // 事件的本地时间
    public long eventIndex;
    public int networkType;
    public long userId;
    public String sessionId;
    public String userUniqueId;
    public String userUniqueIdType;
    public String ssid;
    public String abSdkVersion;
    public String dateString;
    public int eventType;
    public String appId;
    public List<String> logTag;
    public JSONObject properties;
    public String localEventId;

    /**
     * getEventKey runs here, during the base constructor, so an override must not depend on
     * subclass instance fields that aren't yet initialized.
     */
    public BaseEvent() {
        setLocalTime(0);
        logTag = Collections.singletonList(getEventKey());
        localEventId = DatabaseNames.generateId();
    }

    public static String formatDate(long timeStamp) {
        return dateFormat.format(new Date(timeStamp));
    }

    public static BaseEvent parse(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            HashMap<String, BaseEvent> factory = eventFactory.get();
            // A missing or unknown "k_cls" returns a null template. The clone call then throws,
            // and the catch logs the error and returns null.
            BaseEvent eventTemplate = factory.get(jsonObject.optString("k_cls", ""));
            // clone assigns a fresh localEventId, and loadFromJson then replaces it with the
            // stored "local_event_id" when one is present.
            return eventTemplate.clone().loadFromJson(jsonObject);
        } catch (Throwable th) {
            DefaultLogger.getGlobalLogger().warnThrowable(4, "JSON handle failed", th);
            return null;
        }
    }

    public abstract String getEventKey();

    /**
     * parse looks templates up by the "k_cls" written by toJsonWithClass, so an event class
     * round-trips only if its key is present here.
     */
    public static HashMap<String, BaseEvent> createEventFactory() {
        HashMap<String, BaseEvent> factory = new HashMap<>();
        factory.put("page", new PageEvent());
        factory.put("launch", new DefinitionMode());
        factory.put("terminate", new TerminateEvent());
        factory.put("packV2", new PackEvent());
        factory.put("eventv3", new EventV3());
        factory.put("custom_event", new CustomEvent());
        factory.put("profile", new ProfileEvent(null, null));
        factory.put("trace", new TraceEvent());
        return factory;
    }

    /**
     *
     * @param cursor input cursor
     * @return the next column index after {@code startIndex}
     */
    public int loadFromCursor(Cursor cursor) {
        // Indices 0 to 13 follow the pair order in getColumns. The return value of 14 is the count
        // of base columns, so a subclass can read its own columns starting at that index.
        int startIndex = 0;
        rowId = cursor.getLong(startIndex);
        localTimeMs = cursor.getLong(startIndex + 1);
        eventIndex = cursor.getLong(startIndex + 2);
        networkType = cursor.getInt(startIndex + 3);
        userId = cursor.getLong(startIndex + 4);
        sessionId = cursor.getString(startIndex + 5);
        userUniqueId = cursor.getString(startIndex + 6);
        userUniqueIdType = cursor.getString(startIndex + 7);
        ssid = cursor.getString(startIndex + 8);
        abSdkVersion = cursor.getString(startIndex + 9);
        eventType = cursor.getInt(startIndex + 10);
        appId = cursor.getString(startIndex + 11);
        String propertiesJson = cursor.getString(startIndex + 12);
        localEventId = cursor.getString(startIndex + 13);
        // An empty or unparsable properties column gives an empty object, so properties is never
        // null after loading from a row.
        properties = new JSONObject();
        if (!TextUtils.isEmpty(propertiesJson)) {
            try {
                properties = new JSONObject(propertiesJson);
            } catch (Exception ignored) {
            }
        }
        return 14;
    }

    public final ContentValues toContentValues(ContentValues values) {
        if (values == null) {
            values = new ContentValues();
        } else {
            // A reused ContentValues is cleared so fields from the previous event don't leak into
            // this insert.
            values.clear();
        }
        fillContentValues(values);
        return values;
    }

    public final String getCreateTableSql() {
        List<String> columns = getColumns();
        if (columns == null) {
            return null;
        }
        StringBuilder sql = new StringBuilder(128);
        String name = getEventKey();
        sql.append("create table if not exists ");
        sql.append(name);
        sql.append("(");
        // Columns come in name/type pairs. An odd-length list would make get(i + 1) throw.
        for (int i = 0; i < columns.size(); i += 2) {
            // key, key_type, key, key_type, ...
            sql.append(columns.get(i));
            sql.append(" ");
            sql.append(columns.get(i + 1));
            sql.append(",");
        }
        // Removes the trailing comma. For key k with pairs (_id, integer) and (nt, integer), the
        // result is "create table if not exists k(_id integer,nt integer)".
        sql.delete(sql.length() - 1, sql.length());
        return sql.append(")").toString();
    }

    public void setLocalTime(long localTimeMs) {
        // Zero means "now", so an epoch-zero time can't be stored through this method.
        if (localTimeMs == 0) {
            localTimeMs = System.currentTimeMillis();
        }
        this.localTimeMs = localTimeMs;
    }

    public String getName() {
        return null;
    }

    /**
     * This is usually called on a clone of a template, so row-only fields are reset. A missing
     * "local_time_ms" gives 0 here, not the current time, and properties may be null, unlike after
     * loadFromCursor.
     */
    public BaseEvent loadFromJson(JSONObject jsonObject) {
        localTimeMs = jsonObject.optLong("local_time_ms", 0);
        rowId = 0;
        eventIndex = 0;
        networkType = 0;
        userId = 0;
        sessionId = null;
        userUniqueId = null;
        userUniqueIdType = null;
        ssid = null;
        abSdkVersion = null;
        appId = jsonObject.optString("_app_id");
        properties = jsonObject.optJSONObject("properties");
        localEventId = jsonObject.optString("local_event_id", DatabaseNames.generateId());
        return this;
    }

    public void mergeParamsString(JSONObject jsonObject, String paramsString) {
        if (jsonObject == null) {
            return;
        }
        // An empty string still merges, so jsonObject gets a "params" object made of properties
        // alone. Invalid JSON is logged, and jsonObject is left unchanged.
        if (TextUtils.isEmpty(paramsString)) {
            mergeParams(jsonObject, new JSONObject());
        } else {
            try {
                mergeParams(jsonObject, new JSONObject(paramsString));
            } catch (Throwable th) {
                getLogger().warnTaggedLevelThrowable(4, logTag, "Merge params failed", th);
            }
        }
    }

    public void mergeParams(JSONObject jsonObject, JSONObject params) {
        if (jsonObject == null) {
            return;
        }

        // A new object is built with params copied first and properties second, and it then
        // replaces any existing "params" value in jsonObject.
        JSONObject result = new JSONObject();
        if (params != null && params.length() > 0) {
            DatabaseNames.copyJson(params, result);
        }

        if (properties != null && properties.length() > 0) {
            DatabaseNames.copyJson(properties, result);
        }
        try {
            jsonObject.put("params", result);
        } catch (Throwable th) {
            getLogger().warnTaggedLevelThrowable(4, logTag, "Merge params failed", th);
        }
    }

    /**
     * Must start with _id, and the pair order must match the cursor indices used in
     * loadFromCursor.
     */
    public List<String> getColumns() {
        return Arrays.asList(
                "_id", "integer primary key autoincrement",
                "local_time_ms", "integer",
                "tea_event_index", "integer",
                "nt", "integer",
                "user_id", "integer",
                "session_id", "varchar",
                "user_unique_id", "varchar",
                "user_unique_id_type", "varchar",
                "ssid", "varchar",
                "ab_sdk_version", "varchar",
                "event_type", "integer",
                "_app_id", "varchar",
                "properties", "varchar",
                "local_event_id", "varchar"
        );
    }

    public void fillContentValues(ContentValues values) {
        values.put("local_time_ms", localTimeMs);
        values.put("tea_event_index", eventIndex);
        values.put("nt", networkType);
        values.put("user_id", userId);
        values.put("session_id", sessionId);
        values.put("user_unique_id", DatabaseNames.encodeUserUniqueId(userUniqueId));
        values.put("user_unique_id_type", userUniqueIdType);
        values.put("ssid", ssid);
        values.put("ab_sdk_version", abSdkVersion);
        values.put("event_type", eventType);
        values.put("_app_id", appId);
        // A null properties value is saved as "", which loadFromCursor turns back into an empty
        // object.
        values.put("properties", properties != null ? properties.toString() : "");
        values.put("local_event_id", localEventId);
    }

    public abstract JSONObject toJsonBody() throws JSONException;

    public void fillJson(JSONObject jsonObject) throws JSONException {
        // Only these four fields are written, so an event rebuilt through parse has null or zero
        // session, user and index fields.
        jsonObject.put("local_time_ms", localTimeMs);
        jsonObject.put("_app_id", appId);
        jsonObject.put("properties", properties);
        jsonObject.put("local_event_id", localEventId);
    }

    @Override
    public BaseEvent clone() {
        try {
            // Object.clone is shallow, so the clone shares the properties object and logTag with
            // the original.
            BaseEvent cloned = (BaseEvent) super.clone();
            // A new id keeps the copy distinct from the event it was cloned from.
            cloned.localEventId = DatabaseNames.generateId();
            return cloned;
        } catch (CloneNotSupportedException e) {
            getLogger().warnTaggedLevelThrowable(4, logTag, "Clone data failed", e);
            return null;
        }
    }

    public String getSessionLabel() {
        return StringBuilderFactory.create("sid:").append(sessionId).toString();
    }

    public Logger getLogger() {
        // Uses the logger registered for this event's appId, falling back to the global logger.
        Logger logger = AbstractLogger.getLogger(appId);
        if (logger != null) {
            return logger;
        }
        return DefaultLogger.getGlobalLogger();
    }

    public final JSONObject toLogJson() {
        try {
            // dateString is refreshed from localTimeMs before every body build, so toJsonBody sees
            // the current time value.
            dateString = formatDate(localTimeMs);
            return toJsonBody();
        } catch (JSONException e) {
            getLogger().warnTaggedLevelThrowable(4, logTag, "JSON handle failed", e);
        }
        // Reached only after a JSONException, so callers never get null.
        return new JSONObject();
    }

    public final JSONObject toJsonWithClass() {
        JSONObject json = new JSONObject();
        try {
            json.put("k_cls", getEventKey());
            fillJson(json);
        } catch (JSONException e) {
            getLogger().warnTaggedLevelThrowable(4, logTag, "JSON handle failed", e);
        }
        return json;
    }

    @Override
    public String toString() {
        String key = getEventKey();
        // The class name is added only when it differs from the key, ignoring case. For example,
        // key "page" on a class named PageEvent adds nothing.
        if (!getClass().getSimpleName().equalsIgnoreCase(key)) {
            key += ", " + getClass().getSimpleName();
        }
        String shortSessionId = sessionId;
        if (shortSessionId != null) {
            int index = shortSessionId.indexOf("-");
            // Keeps the part before the first "-", so "ab-cd" becomes "ab". A null sessionId is
            // shown as "-".
            if (index >= 0) shortSessionId = shortSessionId.substring(0, index);
        } else {
            shortSessionId = "-";
        }
        return "{" + key + ", " + getSessionLabel() + ", " + shortSessionId + ", " + localTimeMs + "}";
    }
}
