/*
 * Fetches three JSON arrays of device model and frame-rate entries over the network with Volley,
 * and merges two of them into one deduplicated list for callers. The third is kept as a separate
 * high-refresh list, and both lists are cached in SharedPreferences. init must run before
 * getFpsWhitelist and the merged-list lookups, since they use the queue and preferences it
 * creates. getFpsWhitelist serves the cached merged list while it is under a day old and otherwise
 * starts fetchFpsConfig; its three responses meet in checkAllFetched before mergeAndDeliver
 * parses, caches and delivers. The synchronous lookup methods read only the cache and never start
 * a request.
 */
package com.media.atkit.fps;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

/**
 * FPS白名单管理器 - 单例模式
 * 用于从服务器获取设备FPS配置并进行管理
 */
public class FpsWhitelistManager {
    private static FpsWhitelistManager instance;
    /**
     * Holds the raw pre and xpre payloads, the merged and high-refresh lists as Gson JSON, and
     * last_update_time; it stays null until init runs.
     */
    private SharedPreferences preferences;
    private RequestQueue requestQueue;
    /**
     * Serializes FpsConfig lists for the cache, which parseCachedFpsConfigs later reads back by
     * field name.
     */
    private Gson gson;

    /**
     * FPS配置数据模型类
     */
    public static class FpsConfig {
        /**
         * The field names deviceModel and p_fps double as the keys Gson writes into the cache and
         * parseCachedFpsConfigs reads back, so renaming either makes existing cached entries
         * unreadable.
         */
        public String deviceModel;
        public int p_fps;

        public FpsConfig(String deviceModel, int p_fps) {
            this.deviceModel = deviceModel;
            this.p_fps = p_fps;
        }
    }

    /**
     * 回调接口，用于异步获取结果
     */
    public interface FpsWhitelistCallback {
        /**
         * Receives only the merged pre and xpre list; the high-refresh list is cached but is never
         * passed here.
         */
        void onSuccess(List<FpsConfig> configs);

        void onError(String error);
    }

    private FpsWhitelistManager() {
        gson = new Gson();
    }

    /**
     * 获取单例实例
     */
    public static synchronized FpsWhitelistManager getInstance() {
        if (instance == null) {
            instance = new FpsWhitelistManager();
        }
        return instance;
    }

    /**
     * 初始化管理器，需要在使用前调用
     */
    public void init(Context context) {
        // Each part is created only once, so later calls with another context keep the first queue
        // and preferences.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        if (preferences == null) {
            preferences = context.getSharedPreferences("fps_whitelist_cache", Context.MODE_PRIVATE);
        }
    }

    /**
     * 异步获取FPS白名单列表
     *
     * @param callback 回调接口
     */
    public void getFpsWhitelist(FpsWhitelistCallback callback) {
        if (requestQueue == null || preferences == null) {
            LogUtils.e("FpsWhitelistManager not initialized");
            if (callback != null) {
                callback.onError("FpsWhitelistManager not initialized");
            }
            return;
        }

        // 检查缓存是否有效
        long lastUpdateTime = preferences.getLong("last_update_time", 0);
        long currentTime = System.currentTimeMillis();
        // One day in milliseconds is 86,400,000, which fits in an int before it is widened to
        // long.
        long oneDayMs = 24 * 60 * 60 * 1000;

        // With no stored timestamp, lastUpdateTime is 0, so the difference is huge and the network
        // path runs. An update 23 hours ago gives 82,800,000, which is below 86,400,000, so the
        // cache is used.
        if (currentTime - lastUpdateTime < oneDayMs) {
            // 缓存有效，直接返回缓存数据
            String cachedData = preferences.getString("merged_fps_data", "");
            // An empty merged string falls through to a fetch even when the timestamp is fresh.
            if (!TextUtils.isEmpty(cachedData)) {
                try {
                    // parseCachedFpsConfigs catches its own errors and returns an empty list, so a
                    // corrupt cache is delivered as an empty success rather than reaching the
                    // catch below and refetching.
                    List<FpsConfig> configs = parseCachedFpsConfigs(cachedData);
                    if (callback != null) {
                        callback.onSuccess(configs);
                    }
                    LogUtils.d("使用缓存的FPS配置，共" + configs.size() + "条");
                    return;
                } catch (Exception e) {
                    LogUtils.e("解析缓存数据失败: " + e.getMessage());
                }
            }
        }

        // 缓存无效或不存在，从网络获取
        fetchFpsConfig(callback);
    }

    /**
     * 从网络获取FPS配置
     */
    private void fetchFpsConfig(FpsWhitelistCallback callback) {
        LogUtils.d("开始从服务器获取FPS配置");

        // Counts finished requests, whether they succeed or fail, so only the third completion
        // triggers the merge.
        AtomicInteger requestCount = new AtomicInteger(0);
        // One-element arrays let the lambdas store each payload while the variables stay
        // effectively final; null means that request failed or has not finished yet.
        String[] preFpsData = {null};
        String[] xpreFpsData = {null};
        String[] high_pre_fps = {null};
        String[] errorMessage = {null};

        // pre_fps.json (限帧)
        JsonArrayRequest preFpsRequest = new JsonArrayRequest(Request.Method.GET,
                "https://sdk.fpsconfig.example/settings/Pre_set_fps/pre_fps.json",
                null,
                response -> onPreFpsSuccess(preFpsData, requestCount, xpreFpsData, high_pre_fps, errorMessage, callback, response),
                error -> onPreFpsError(errorMessage, requestCount, preFpsData, xpreFpsData, high_pre_fps, callback, error)) {
            // Each GET sends a JSON content type header; the three request objects differ only in
            // URL and callbacks.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // xpre_fps.json (限帧)
        JsonArrayRequest xpreFpsRequest = new JsonArrayRequest(Request.Method.GET,
                "https://sdk.fpsconfig.example/settings/Pre_set_fps/xpre_fps.json",
                null,
                response -> onXpreFpsSuccess(xpreFpsData, requestCount, preFpsData, high_pre_fps, errorMessage, callback, response),
                error -> onXpreFpsError(errorMessage, requestCount, preFpsData, xpreFpsData, high_pre_fps, callback, error)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // high_pre_fps.json (高刷)
        JsonArrayRequest highFpsRequest = new JsonArrayRequest(Request.Method.GET,
                "https://sdk.fpsconfig.example/settings/Pre_set_fps/high_pre_fps.json",
                null,
                response -> onHighFpsSuccess(high_pre_fps, requestCount, preFpsData, xpreFpsData, errorMessage, callback, response),
                error -> onHighFpsError(errorMessage, requestCount, preFpsData, xpreFpsData, high_pre_fps, callback, error)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // All three requests are queued at once and may finish in any order; this method returns
        // without waiting for them.
        requestQueue.add(preFpsRequest);
        requestQueue.add(xpreFpsRequest);
        requestQueue.add(highFpsRequest);
    }

    /**
     * pre_fps.json请求成功回调
     */
    private void onPreFpsSuccess(String[] preFpsData, AtomicInteger requestCount, String[] xpreFpsData, String[] high_pre_fps, String[] errorMessage, FpsWhitelistCallback callback, JSONArray response) {
        // Stores the array as text so mergeAndDeliver can parse all three payloads the same way.
        preFpsData[0] = response.toString();
        checkAllFetched(requestCount, 3, preFpsData, xpreFpsData, high_pre_fps, errorMessage, callback);
    }

    /**
     * pre_fps.json请求失败回调
     */
    private void onPreFpsError(String[] errorMessage, AtomicInteger requestCount, String[] preFpsData, String[] xpreFpsData, String[] high_pre_fps, FpsWhitelistCallback callback, VolleyError error) {
        LogUtils.e("获取pre_fps.json失败: " + error.getMessage());
        // Written unconditionally, unlike the other two error handlers. If high_pre_fps fails
        // first and pre_fps fails later, the pre_fps message replaces the earlier one.
        errorMessage[0] = "获取pre_fps.json失败: " + error.getMessage();
        checkAllFetched(requestCount, 3, preFpsData, xpreFpsData, high_pre_fps, errorMessage, callback);
    }

    /**
     * xpre_fps.json请求成功回调
     */
    private void onXpreFpsSuccess(String[] xpreFpsData, AtomicInteger requestCount, String[] preFpsData, String[] high_pre_fps, String[] errorMessage, FpsWhitelistCallback callback, JSONArray response) {
        xpreFpsData[0] = response.toString();
        checkAllFetched(requestCount, 3, preFpsData, xpreFpsData, high_pre_fps, errorMessage, callback);
    }

    /**
     * xpre_fps.json请求失败回调
     */
    private void onXpreFpsError(String[] errorMessage, AtomicInteger requestCount, String[] preFpsData, String[] xpreFpsData, String[] high_pre_fps, FpsWhitelistCallback callback, VolleyError error) {
        LogUtils.e("获取xpre_fps.json失败: " + error.getMessage());
        // Keeps any message already recorded, so this one is reported only if it is the first
        // failure and pre_fps does not fail afterwards.
        if (errorMessage[0] == null) {
            errorMessage[0] = "获取xpre_fps.json失败: " + error.getMessage();
        }
        checkAllFetched(requestCount, 3, preFpsData, xpreFpsData, high_pre_fps, errorMessage, callback);
    }

    /**
     * high_pre_fps.json请求成功回调
     */
    private void onHighFpsSuccess(String[] high_pre_fps, AtomicInteger requestCount, String[] preFpsData, String[] xpreFpsData, String[] errorMessage, FpsWhitelistCallback callback, JSONArray response) {
        high_pre_fps[0] = response.toString();
        checkAllFetched(requestCount, 3, preFpsData, xpreFpsData, high_pre_fps, errorMessage, callback);
    }

    /**
     * high_pre_fps.json请求失败回调
     */
    private void onHighFpsError(String[] errorMessage, AtomicInteger requestCount, String[] preFpsData, String[] xpreFpsData, String[] high_pre_fps, FpsWhitelistCallback callback, VolleyError error) {
        LogUtils.e("获取high_pre_fps.json失败: " + error.getMessage());
        if (errorMessage[0] == null) {
            errorMessage[0] = "获取high_pre_fps.json失败: " + error.getMessage();
        }
        checkAllFetched(requestCount, 3, preFpsData, xpreFpsData, high_pre_fps, errorMessage, callback);
    }

    /**
     * 检查所有请求是否完成
     */
    private void checkAllFetched(AtomicInteger requestCount, int totalRequests,
                                 String[] preFpsData, String[] xpreFpsData, String[] high_pre_fps,
                                 String[] errorMessage, FpsWhitelistCallback callback) {
        // incrementAndGet returns 3 only for the last completion, so earlier callbacks just record
        // their result and return.
        if (requestCount.incrementAndGet() == totalRequests) {
            // One payload is enough to continue. If pre fails and the other two succeed, the merge
            // still runs and the failure is only logged.
            if (preFpsData[0] != null || xpreFpsData[0] != null || high_pre_fps[0] != null) {
                // 合并数据并返回
                mergeAndDeliver(preFpsData[0], xpreFpsData[0], high_pre_fps[0], callback);
            } else {
                // 所有请求都失败了
                if (callback != null) {
                    // Reached only when all three requests failed; the recorded message is
                    // reported, with the generic text used only if none was set.
                    callback.onError(errorMessage[0] != null ? errorMessage[0] : "获取FPS配置失败");
                }
            }
        }
    }

    /**
     * 合并两个JSON数据并去重，并分别缓存
     */
    private void mergeAndDeliver(String preJson, String xpreJson, String high_pre_fps, FpsWhitelistCallback callback) {
        try {
            List<FpsConfig> allConfigs = new ArrayList<>();

            // 用于去重的Set
            Set<String> deviceModelSet = new HashSet<>();

            // 解析pre_fps数据
            if (!TextUtils.isEmpty(preJson)) {
                List<FpsConfig> preConfigs = parseFpsConfigs(preJson);
                for (FpsConfig config : preConfigs) {
                    // The first occurrence wins, so duplicates inside pre itself are also dropped.
                    if (!deviceModelSet.contains(config.deviceModel)) {
                        allConfigs.add(config);
                        deviceModelSet.add(config.deviceModel);
                    }
                }
                LogUtils.d("解析pre_fps数据，获得" + preConfigs.size() + "条配置");
            }

            // 解析xpre_fps数据，去重
            if (!TextUtils.isEmpty(xpreJson)) {
                List<FpsConfig> xpreConfigs = parseFpsConfigs(xpreJson);
                int duplicateCount = 0;
                for (FpsConfig config : xpreConfigs) {
                    // Because pre is processed first, its entry takes priority. For example, pre
                    // A=30 with xpre A=45 and B=60 gives merged A=30 and B=60, with duplicateCount
                    // 1.
                    if (!deviceModelSet.contains(config.deviceModel)) {
                        allConfigs.add(config);
                        deviceModelSet.add(config.deviceModel);
                    } else {
                        duplicateCount++;
                    }
                }
                LogUtils.d("解析xpre_fps数据，获得" + xpreConfigs.size() + "条配置，去重" + duplicateCount + "条");
            }

            // 解析high_pre_fps数据（单独，不合并）
            List<FpsConfig> highFpsConfigs = new ArrayList<>();
            if (!TextUtils.isEmpty(high_pre_fps)) {
                // The high-refresh list is neither deduplicated nor checked against the merged
                // list.
                highFpsConfigs = parseFpsConfigs(high_pre_fps);
                LogUtils.d("解析high_fps数据，获得" + highFpsConfigs.size() + "条高刷配置");
            }

            // 缓存配置数据
            cacheFpsConfig(preJson, xpreJson, allConfigs, TextUtils.isEmpty(high_pre_fps) ? null : highFpsConfigs);

            LogUtils.d("FPS配置获取完成，限帧" + allConfigs.size() + "条，高刷" + highFpsConfigs.size() + "条");

            if (callback != null) {
                // Delivered after caching, so lookups made from inside the callback already see
                // the new values through the preferences.
                callback.onSuccess(allConfigs);
            }

        } catch (Exception e) {
            // Catches failures in merging and caching; most parse errors are already absorbed
            // inside parseFpsConfigs.
            LogUtils.e("处理FPS数据失败: " + e.getMessage());
            if (callback != null) {
                callback.onError("处理FPS数据失败: " + e.getMessage());
            }
        }
    }

    /**
     * 解析FPS配置JSON数据
     */
    private List<FpsConfig> parseFpsConfigs(String jsonData) {
        List<FpsConfig> configs = new ArrayList<>();

        try {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(jsonData);

            // A payload that is not an array yields an empty list.
            if (jsonElement.isJsonArray()) {
                JsonArray jsonArray = jsonElement.getAsJsonArray();

                for (JsonElement element : jsonArray) {
                    if (element.isJsonObject()) {
                        JsonObject jsonObject = element.getAsJsonObject();

                        String deviceModel = "";
                        // A missing p_fps defaults to 60.
                        int p_fps = 60;

                        if (jsonObject.has("deviceModel")) {
                            deviceModel = jsonObject.get("deviceModel").getAsString();
                        }

                        if (jsonObject.has("p_fps")) {
                            p_fps = jsonObject.get("p_fps").getAsInt();
                        }

                        // Entries with no model or an empty model are dropped, because every
                        // lookup matches on the model.
                        if (!TextUtils.isEmpty(deviceModel)) {
                            configs.add(new FpsConfig(deviceModel, p_fps));
                        }
                    }
                }
            }

        } catch (Exception e) {
            // An error partway through the array, such as a non-numeric p_fps, stops parsing but
            // keeps the entries already collected.
            LogUtils.e("解析FPS数据JSON失败: " + e.getMessage());
        }

        return configs;
    }

    /**
     * 缓存FPS配置数据
     */
    private void cacheFpsConfig(String preJson, String xpreJson, List<FpsConfig> allConfigs, List<FpsConfig> highFpsConfigs) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            // The raw pre and xpre payloads are written only when present, while the merged list
            // is always overwritten, even when it is empty.
            if (!TextUtils.isEmpty(preJson)) {
                editor.putString("pre_fps_data", preJson);
            }

            if (!TextUtils.isEmpty(xpreJson)) {
                editor.putString("xpre_fps_data", xpreJson);
            }

            editor.putString("merged_fps_data", gson.toJson(allConfigs));

            // 缓存单独的高刷配置数据
            if (highFpsConfigs != null) {
                editor.putString("high_fps_data", gson.toJson(highFpsConfigs));
            }

            // The timestamp advances only when all three payloads arrived. After a partial fetch,
            // the stored time stays stale, so the next getFpsWhitelist call fetches again.
            if (!TextUtils.isEmpty(preJson) && !TextUtils.isEmpty(xpreJson) && highFpsConfigs != null) {
                editor.putLong("last_update_time", System.currentTimeMillis());
            }
            // apply updates the in-memory values at once and writes them to disk in the
            // background.
            editor.apply();
            LogUtils.d("FPS配置已缓存");
        } catch (Exception e) {
            LogUtils.e("缓存FPS数据失败: " + e.getMessage());
        }
    }

    /**
     * 解析缓存的FPS配置数据
     */
    private List<FpsConfig> parseCachedFpsConfigs(String jsonData) {
        // Expects the shape cacheFpsConfig writes with Gson, where every element is an object with
        // both deviceModel and p_fps.
        try {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(jsonData);

            if (jsonElement.isJsonArray()) {
                JsonArray jsonArray = jsonElement.getAsJsonArray();

                List<FpsConfig> configs = new ArrayList<>();
                for (JsonElement element : jsonArray) {
                    // A non-object element or a missing field throws, and the catch then discards
                    // the entries already read and returns an empty list.
                    JsonObject jsonObject = element.getAsJsonObject();

                    String deviceModel = jsonObject.get("deviceModel").getAsString();
                    int p_fps = jsonObject.get("p_fps").getAsInt();

                    configs.add(new FpsConfig(deviceModel, p_fps));
                }

                return configs;
            }

        } catch (Exception e) {
            LogUtils.e("解析缓存数据失败: " + e.getMessage());
        }

        return new ArrayList<>();
    }

    /**
     * 清除缓存的FPS配置数据
     */
    public void clearCache() {
        if (preferences != null) {
            // Clears every key, including last_update_time, so the next getFpsWhitelist call
            // fetches from the network.
            preferences.edit().clear().apply();
            LogUtils.d("FPS配置缓存已清除");
        }
    }

    /**
     * 获取当前设备型号对应的FPS配置
     *
     * @param deviceModel 设备型号
     * @param callback    回调接口
     */
    public void getFpsConfigForDevice(String deviceModel, FpsWhitelistCallback callback) {
        // Goes through getFpsWhitelist, so the result may come from the cache or only after all
        // three requests finish.
        getFpsWhitelist(new FpsWhitelistCallback() {
            @Override
            public void onSuccess(List<FpsConfig> configs) {
                // 查找当前设备的配置
                List<FpsConfig> deviceConfigs = new ArrayList<>();
                for (FpsConfig config : configs) {
                    // Only the first match is kept, so the list holds zero or one entry; a null
                    // deviceModel argument never matches.
                    if (config.deviceModel.equals(deviceModel)) {
                        deviceConfigs.add(config);
                        break; // 找到一个就停止
                    }
                }

                if (callback != null) {
                    callback.onSuccess(deviceConfigs);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * 获取当前设备型号对应的p_fps值
     *
     * @param deviceModel 设备型号
     * @return p_fps值，如果找不到返回默认值60
     */
    public int getFpsForDevice(String deviceModel) {
        // Reads only the merged cache. If nothing has been cached or the model is absent, it
        // returns 60, the same value parseFpsConfigs gives an entry with no p_fps.
        String cachedData = preferences.getString("merged_fps_data", "");
        if (!TextUtils.isEmpty(cachedData)) {
            try {
                List<FpsConfig> configs = parseCachedFpsConfigs(cachedData);
                for (FpsConfig config : configs) {
                    if (config.deviceModel.equals(deviceModel)) {
                        return config.p_fps;
                    }
                }
            } catch (Exception e) {
                LogUtils.e("获取设备FPS配置失败: " + e.getMessage());
            }
        }
        return 60;
    }

    /**
     * 判断当前设备是否在白名单中
     *
     * @param deviceModel 设备型号
     * @return true表示在白名单中，false表示不在白名单中
     */
    public boolean isDeviceMatched(String deviceModel) {
        // Scans the same cache as getFpsForDevice but reports presence, so an entry whose p_fps is
        // 60 still counts as matched.
        String cachedData = preferences.getString("merged_fps_data", "");
        if (!TextUtils.isEmpty(cachedData)) {
            try {
                List<FpsConfig> configs = parseCachedFpsConfigs(cachedData);
                for (FpsConfig config : configs) {
                    if (config.deviceModel.equals(deviceModel)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                LogUtils.e("获取设备FPS配置失败: " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * 获取高刷设备的 p_fps 配置（从 high_fps_data 缓存）
     *
     * @param deviceModel 设备型号
     * @return 高刷 p_fps 值，如果找不到返回 0
     */
    public int getHighFpsForDevice(String deviceModel) {
        // Unlike the merged-list lookups, this guards against init not having run; 0 here also
        // means the model was not found.
        if (preferences == null || TextUtils.isEmpty(deviceModel)) {
            return 0;
        }

        // Reads the separate high_fps_data list written by cacheFpsConfig, not the merged list.
        String cachedData = preferences.getString("high_fps_data", "");
        if (!TextUtils.isEmpty(cachedData)) {
            try {
                List<FpsConfig> configs = parseCachedFpsConfigs(cachedData);
                for (FpsConfig config : configs) {
                    if (config.deviceModel.equals(deviceModel)) {
                        return config.p_fps;
                    }
                }
            } catch (Exception e) {
                LogUtils.e("获取高刷设备FPS失败: " + e.getMessage());
            }
        }
        return 0;
    }

    /**
     * 判断当前设备是否在高刷设备中
     *
     * @param deviceModel 设备型号
     * @return true表示是高刷设备，false表示不是
     */
    public boolean isHighFpsDevice(String deviceModel) {
        // Same guards and cache as getHighFpsForDevice, but it reports presence, so an entry whose
        // p_fps is 0 still counts.
        if (preferences == null || TextUtils.isEmpty(deviceModel)) {
            return false;
        }

        String cachedData = preferences.getString("high_fps_data", "");
        if (!TextUtils.isEmpty(cachedData)) {
            try {
                List<FpsConfig> configs = parseCachedFpsConfigs(cachedData);
                for (FpsConfig config : configs) {
                    if (config.deviceModel.equals(deviceModel)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                LogUtils.e("获取高刷设备配置失败: " + e.getMessage());
            }
        }

        return false;
    }
}
