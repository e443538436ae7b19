/*
 * Gathers device and app details once, then posts log records as JSON to an index endpoint whose
 * name ends in the current day. getInstance hands out one lazily created shared object. init must
 * run before send; otherwise send still builds the payload but queues nothing because requestQueue
 * is null. setIpConf and setUserInfo store optional context that send merges into every record.
 * Each record also gets values read from PriviLioManager and Constants. Requests are
 * fire-and-forget: the response and error callbacks discard what they receive.
 */
package com.media.atkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.pm.PackageInfoCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.media.atkit.beans.IpConf;
import com.media.atkit.beans.UserInfo;
import com.blankj.utilcode.util.DeviceUtils;
import com.media.atkit.obf.AtParser;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PriviLioESLogManage {

    private static PriviLioESLogManage instance;

    private RequestQueue requestQueue;


    private String androidId = "";

    private String osVersion = "";

    private String sdkVersion = "";

    private String deviceManufacturer = "";

    private String deviceModel = "";

    private String uniqueDeviceId = "";

    private long appVersionCode;

    private String versionName;

    private IpConf ipConf;

    private UserInfo userInfo;

    /**
     * Creates the object on the first call; every later call returns that same object.
     */
    public static PriviLioESLogManage getInstance() {
        if (instance == null) {
            instance = new PriviLioESLogManage();
        }
        return instance;
    }

    /**
     * A non-null request queue is the marker that init has already run, so repeated init calls
     * return early without re-reading device data.
     */
    private boolean isInitialized() {
        return instance != null && instance.requestQueue != null;
    }

    public PriviLioESLogManage init(Context context) {
        if (isInitialized()) {
            return this;
        }
        // Builds the queue from the application context, so the queue keeps no reference to a
        // shorter-lived context such as an Activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        androidId = DeviceUtils.getAndroidID();
        osVersion = Build.VERSION.RELEASE;
        sdkVersion = AtKit.getVersion();
        deviceManufacturer = DeviceUtils.getManufacturer();
        String sdkModel = Build.MODEL;

        if (sdkModel != null) {
            // The pattern removes every whitespace run, not only the ends, so " Pixel 7 Pro "
            // becomes "Pixel7Pro"; a null model leaves the empty default.
            deviceModel = sdkModel.trim().replaceAll("\\s*", "");
        }

        uniqueDeviceId = DeviceUtils.getUniqueDeviceId();

        PackageInfo packageInfo;
        PackageManager packageManager = context.getPackageManager();
        // If the package lookup fails, appVersionCode stays 0 and versionName stays null, so send
        // leaves out the "app" object.
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return this;
    }

    // Daily index URL: <base>-yyyy-MM-dd/_doc
    private static String buildIndexUrl() {
        // Reuses one SimpleDateFormat per map returned by AtParser.AtPlayer, creating it on first
        // use and storing it under its own pattern string as the key.
        Map map = (Map) AtParser.AtPlayer.get();
        DateFormat dateFormat = (DateFormat) map.get("yyyy-MM-dd");
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            map.put("yyyy-MM-dd", dateFormat);
        }
        long now = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("https://es.logs.example/filebeat/switch_status_history");
        sb.append('-');
        // The date follows the device's default time zone, so records move to the next day's index
        // at local midnight.
        String dateDay = dateFormat.format(new Date(now));
        sb.append(dateDay);
        sb.append("/_doc");
        return sb.toString();
    }

    public void setIpConf(IpConf ipConf) {
        this.ipConf = ipConf;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private static void handleError(VolleyError error) {
    }

    private static void handleResponse(JSONObject jsonObject) {
    }

    /**
     * Writes the fields into the caller's own map, replacing any entries with the same keys, and
     * then turns that map into the JSON body.
     */
    public void send(HashMap<String, Object> map) {
        String url = buildIndexUrl();
        map.put("deviceType", "android_sdk");
        map.put("type", "debug");
        map.put("timestamp", System.currentTimeMillis());
        map.put("androidId", androidId);
        // Holds the OS release with a prefix, for example "android_13"; the AtKit version goes
        // under "sdkVersion".
        map.put("sdkVersionName", "android_" + osVersion);
        // Sends 0 when Constants.IS_DEBUG is set and 1 otherwise.
        map.put("logLevel", Constants.IS_DEBUG ? 0 : 1);
        map.put("appVersion", PriviLioManager.appVersionName);
        map.put("isTV", Constants.IS_TV);
        map.put("isPSP", Constants.IS_PSP);
        if (userInfo != null) {
            map.put("userId", userInfo.userId);
            map.put("userFlag", userInfo.flag);
        }
        // Adds the token, key id and channel only when they are non-null and non-empty, so an
        // absent value omits the key rather than sending an empty string.
        String playToken = PriviLioManager.getInstance().getPlayToken();
        if (!TextUtils.isEmpty(playToken)) {
            map.put("playToken", playToken);
        }
        String accessKeyId = PriviLioManager.getInstance().getAccessKeyId();
        if (!TextUtils.isEmpty(accessKeyId)) {
            map.put("accessKeyId", accessKeyId);
        }

        String channelId = PriviLioManager.getInstance().getChannelId();
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }

        map.put("sdkVersion", sdkVersion);
        map.put("deviceModel", deviceModel);
        map.put("deviceManufacturer", deviceManufacturer);
        map.put("uniqueDeviceId", uniqueDeviceId);

        // Adds ipConf only when the object is set and its toJson result is non-null.
        if (ipConf != null) {
            JSONObject ipConfJson = ipConf.toJson();
            if (ipConfJson != null) {
                map.put("ipConf", ipConfJson);
            }
        }
        // Adds the "app" object only when both the version code is non-zero and the version name
        // is non-empty, which is the state after a successful lookup in init.
        if (appVersionCode != 0 && !TextUtils.isEmpty(versionName)) {
            try {
                JSONObject versionJson = new JSONObject();
                versionJson.put("versionCode", appVersionCode);
                versionJson.put("versionName", versionName);
                map.put("app", versionJson);
            } catch (JSONException ignored) {

            }
        }
        JSONObject jsonObject = new JSONObject(map);
        // Until init has run, the record is built and then dropped without any request being made.
        if (requestQueue != null) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                response -> {
                    handleResponse(response);
                },
                error -> {
                    handleError(error);
                }) {

                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headerMap = new HashMap<>();
                    headerMap.put("Content-Type", "application/json");
                    return headerMap;
                }
            };
            requestQueue.add(jsonObjectRequest);
        }
    }
}
