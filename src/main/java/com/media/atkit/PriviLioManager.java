/*
 * Wraps AtKit in one manager object for the process. init stores the channel, access key and user
 * id, sets up logging and starts AtKit with this object as its callback, along with event
 * reporting and the FPS whitelist. AtKit then drives most behaviour through onSceneChange, which
 * drops repeats of the same id and extra, reports each event to PriviLioESLogManage and turns it
 * into calls on the registered PriviLioManagerListener. Along the way it updates shared state such
 * as playToken, queueSuccess and ipConfInfo. Game lookups take two steps: checkPlayingGame stores
 * a listener and starts a query, and the answer arrives later as a userLast scene. Stop events go
 * through handleStop and StopReasonHandlerFactory, and init must run before checkPlayingGame or
 * setReleaseByUserId can succeed.
 */
package com.media.atkit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.media.atkit.beans.ChannelInfo;
import com.media.atkit.beans.IpConf;
import com.media.atkit.beans.ResolutionChanged;
import com.media.atkit.beans.UserInfo;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.atkit.business.ResourceManager;
import com.media.atkit.enums.StopGameStatus;
import com.media.atkit.fps.FpsWhitelistManager;
import com.media.atkit.listeners.PriviLioManagerListener;
import com.media.atkit.listeners.OnGameIsAliveListener;
import com.media.atkit.listeners.OnReconnectListener;
import com.media.atkit.listeners.OnSaveGameCallBackListener;
import com.media.atkit.listeners.StopGameStatusListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.media.atkit.once.Once;
import com.media.atkit.utils.CursorUtils;
import com.media.atkit.utils.ErrorInfo;
import com.media.atkit.utils.Log;
import com.blankj.utilcode.util.LogUtils;
import com.media.atkit.utils.MainThreadExecutor;
import com.media.atkit.utils.StopReasonHandlerFactory;
import com.media.atkit.utils.UrlUtils;
import com.media.sdk.CursorData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriviLioManager implements IAtKitCallback {
    /**
     * These keys name the same values in three places: the Bundle read by init, the JSON passed to
     * AtKit.init, and the init event sent to PriviLioESLogManage.
     */
    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String CHANNEL_ID = "channelId";
    public static final String USER_ID = "userId";
    public static final String IS_TV = "isTV";
    public static final String IS_PSP = "isPSP";
    public static final String APP_VERSION = "appVersion";

    private static PriviLioManager instance;
    /**
     * Set from the package versionName during init and stays unset if that lookup fails. It is put
     * into both the AtKit init JSON and the init log line.
     */
    public static String appVersionName;
    private PriviLioManagerListener listener;
    /**
     * Holds the listener from the latest checkPlayingGame call; each call replaces it.
     * handleUserLast delivers to whichever listener is stored when a userLast scene arrives.
     */
    private OnGameIsAliveListener gameAliveListener;
    private OnReconnectListener reconnectListener;
    /**
     * Passed unchanged to reconnectListener.onReconnect by the stop listener that obnoDexError
     * installs.
     */
    private JSONObject reconnectData;
    private IpConf ipConfInfo;
    /**
     * Holds the caller of setReleaseByUserId until a result is given. Every result path reads this
     * field and then sets it to null, so the caller hears once.
     */
    private OnSaveGameCallBackListener saveGameCallbackListener;
    /**
     * Starts at 2, and setVideoViewType accepts only 1 or 2, so the value never leaves that range.
     */
    private AtomicInteger videoViewType = new AtomicInteger(2);
    /**
     * Written by the play scene (unless visitor mode is on) and by the powerJoin scene. It is
     * separate from the token that getCloudId reads from AtKit.
     */
    private String playToken = "";
    public String accessKeyId = "";
    public String userId = "";
    public String channelId = "";
    private String streamType;
    /**
     * True only after a queueInfo scene reports ranking 0; the init scene and any queueInfo with a
     * nonzero ranking reset it. It is volatile, so a write is visible to readers on other threads.
     */
    private volatile boolean queueSuccess = false; // 排队成功
    public static boolean INIT_SUCCESS;
    /**
     * Set just before AtKit.init runs and cleared by release. While it is false, checkPlayingGame
     * fails without sending a query.
     */
    private boolean initialized = false;

    // Scene change de-dup cache: key=hash(id|extra), value=timestamp
    private final Map<Integer, Long> recentSceneTimes = new ConcurrentHashMap<>();

    /**
     * Decides how stop reasons are handled and holds the intercept flag that handleStop checks. It
     * is built with this manager.
     */
    private final StopReasonHandlerFactory stopReasonHandlerFactory;

    /**
     * Configures LogUtils once, when the single instance is built. The border and header are off,
     * files are kept three days under the app's external files log directory with the given
     * prefix, and console output is on only when Constants.IS_DEBUG is set.
     */
    private PriviLioManager() {
        LogUtils.Config config = LogUtils.getConfig();
        config.setGlobalTag(Constants.TAG);
        config.setBorderSwitch(false);
        config.setLogHeadSwitch(false);
        config.setLog2FileSwitch(true);
        config.setConsoleSwitch(Constants.IS_DEBUG);
        config.setSaveDays(3);
        config.setDir(PathUtils.getExternalAppFilesPath() + "/log/privilio_sdk");
        config.setFilePrefix("privilio_sdk");
        stopReasonHandlerFactory = new StopReasonHandlerFactory(this);
    }


    /**
     * Builds the AtKit init JSON from the fields init has just assigned, so it must run after
     * those assignments. logLevel 0 is added only when Constants.AK_DEBUG is true. If building the
     * JSON throws, initialized stays false and AtKit.init is never called.
     */
    private void initAtKit(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(ACCESS_KEY_ID, accessKeyId);
            json.put(CHANNEL_ID, channelId);
            json.put(USER_ID, userId);
            json.put(APP_VERSION, appVersionName);
            json.put(IS_TV, Constants.IS_TV);
            json.put(IS_PSP, Constants.IS_PSP);
            // Only enable detailed log in debug mode
            if (Constants.AK_DEBUG) {
                json.put("logLevel", 0);
            }
            initialized = true;
            AtKit.init(context, json, this);
        } catch (JSONException e) {
            LogUtils.e("init error: " + e.getMessage());
        }
    }

    /**
     * Creates the instance lazily on the first call; later calls return the same object.
     */
    public static PriviLioManager getInstance() {
        if (instance == null) {
            instance = new PriviLioManager();
        }
        return instance;
    }

    public String getPlayToken() {
        return playToken;
    }

    /**
     * Returns an empty string unless all four values are non-empty. Otherwise it joins them as
     * command-line style options: platform a, user u, game g and account x give --platform=a
     * --userid=u --gameid=g --account=x.
     */
    public String getAccountInfo(String platform, String useridd, String gameid, String accountid) {
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(useridd) || TextUtils.isEmpty(gameid) || TextUtils.isEmpty(accountid)) {
            return "";
        }
        return "--platform=" + platform + " --userid=" + useridd + " --gameid=" + gameid + " --account=" + accountid;
    }

    /**
     * Wraps a bare userId in a UserInfo and delegates to the full form.
     */
    public void checkPlayingGame(String userId, OnGameIsAliveListener listener) {
        UserInfo userInfo = new UserInfo();
        userInfo.userId = userId;
        checkPlayingGame(userInfo, listener);
    }

    /**
     * 获取游戏实例状态，结果通过 userLast 回调给监听
     *
     * @param userInfo
     * @param onGameIsAliveListener
     */
    public void checkPlayingGame(UserInfo userInfo, OnGameIsAliveListener onGameIsAliveListener) {
        // Failures may be reported synchronously here, but success never is. The ChannelInfo
        // arrives later through a userLast scene, handleUserLast and notifyGameAlive on the main
        // thread.
        String userId = userInfo.userId;
        LogUtils.d("checkPlayingGame userId: " + userId);
        // Stored before any check, so even a call that fails below replaces the listener that a
        // later userLast would reach.
        gameAliveListener = onGameIsAliveListener;

        // 检查 SDK 是否已初始化
        if (!initialized) {
            // Without init, the listener fails with the message for code 2111111 and no query is
            // sent.
            String errorMessage = ErrorInfo.getErrorMessage(2111111);
            gameAliveListener.fail(errorMessage);
            LogUtils.d("checkPlayingGame: " + errorMessage);
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            onGameIsAliveListener.fail("checkPlayingGame userId is empty");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("userID", userId);
            long startTime = System.currentTimeMillis();
            // A nonzero return is passed to the listener as a failure. Zero leaves the listener
            // waiting for a userLast scene.
            int result = AtKit.getUserGameInfo(json);
            LogUtils.d("getUserGameInfo: " + result + ".useTime: " + (System.currentTimeMillis() - startTime));
            Log.userGameInfo(userId, result);
            if (result != 0) {
                onGameIsAliveListener.fail("get user game info result: " + result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No userId is put into the Bundle here, so init reads an empty userId.
     */
    public void init(Context context, String channelId, String accessKeyId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_ID, channelId);
        bundle.putString(ACCESS_KEY_ID, accessKeyId);
        init(bundle, context);
    }

    /**
     * SDK初始化
     *
     * @param bundle
     */
    public void init(Bundle bundle, Context context) {
        // Once is set up first because reportSceneChange uses it to limit keyQuality reports.
        Once.initialise(context);

        // 获取 APP 版本号
        try {
            appVersionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Missing Bundle keys fall back to empty strings, so the three fields hold strings after
        // init.
        String channelId = bundle.getString(CHANNEL_ID, "");
        String accessKeyId = bundle.getString(ACCESS_KEY_ID, "");
        String userId = bundle.getString(USER_ID, "");

        LogUtils.e("---------------------------init start--------------------------------------------");
        LogUtils.i("PriviLioSDK init channelId: " + channelId + ". accessKeyId: " + accessKeyId +
                ". userId: " + userId + ". IS_TV: " + Constants.IS_TV + ". IS_PSP: " + Constants.IS_PSP +
                ". APP_VERSION: " + appVersionName + ". AtKit_VERSION: " + AtKit.getVersion() + ". IS_DEBUG: " + Constants.IS_DEBUG);
        LogUtils.e("---------------------------init end--------------------------------------------");

        // 初始化
        this.accessKeyId = accessKeyId;
        this.channelId = channelId;
        this.userId = userId;
        // initAtKit reads the three fields just assigned, so this call has to follow them.
        initAtKit(context);
        ResourceManager.getInstance().init(context, "");

        // 初始化打点上报
        HashMap<String, Object> param = new HashMap<>();
        // The init event carries only the channel and access key. PriviLioESLogManage is given the
        // context in the same chain before the event is sent.
        param.put("event", "init");
        param.put(ACCESS_KEY_ID, accessKeyId);
        param.put(CHANNEL_ID, channelId);
        PriviLioESLogManage.getInstance().init(context).send(param);

        initFpsWhitelist(context);
    }

    /**
     * Initialises the FPS whitelist manager, then requests the whitelist with a null callback, so
     * no result comes back to this class.
     */
    private void initFpsWhitelist(Context context) {
        // 读取帧率白名单信息
        FpsWhitelistManager.getInstance().init(context);
        FpsWhitelistManager.getInstance().getFpsWhitelist(null);
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    /**
     * Both values are read later by the stop listener that obnoDexError installs. The delayed call
     * reads the fields when it runs, not when the listener is set.
     */
    public void setOnReconnectListener(OnReconnectListener reconnectListener, JSONObject jsonObject) {
        this.reconnectListener = reconnectListener;
        this.reconnectData = jsonObject;
    }

    /**
     * Passes the listener straight to AtKit. obnoDexError installs its own listener through the
     * same call, so each replaces the other.
     */
    public void setStopGameListener(StopGameStatusListener l) {
        AtKit.setStopGameListener(l);
    }

    /**
     * Sets the intercept flag without clearing the scene de-dup cache, unlike the boolean
     * overload.
     */
    public void interceptStop() {
        LogUtils.d("interceptStop");
        stopReasonHandlerFactory.setInterceptStop(true);
    }

    /**
     * Also empties the de-dup cache, so the next scene with any id and extra passes even within
     * 120 ms.
     */
    public void interceptStop(boolean intercept) {
        stopReasonHandlerFactory.setInterceptStop(intercept);
        recentSceneTimes.clear();
    }

    /**
     * Only 1 and 2 are kept. For example, 0 or 3 returns early and the previous value stays.
     */
    public void setVideoViewType(int videoViewType) {
        // 避免无效的值
        if (videoViewType < 1 || videoViewType > 2) {
            return;
        }
        this.videoViewType.set(videoViewType);
    }

    public int getVideoViewType() {
        return videoViewType.get();
    }

    /**
     * Installs a one-shot stop listener. When AtKit reports StopGameEnding, the listener removes
     * itself and, if a reconnect listener is set, calls onReconnect with reconnectData one second
     * later on the main thread and logs it. Other status values leave it installed.
     */
    public void obnoDexError() {
        AtKit.setStopGameListener(new StopGameStatusListener() {
            @Override
            public void onStopGameStatusChange(StopGameStatus stopGameStatus) {
                if (stopGameStatus == StopGameStatus.StopGameEnding) {
                    // Removed first, so a later StopGameEnding cannot start a second reconnect.
                    AtKit.setStopGameListener(null);
                    if (reconnectListener != null) {
                        MainThreadExecutor.runOnMainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reconnectListener.onReconnect(reconnectData);
                            }
                        }, 1000L);
                        Log.obnodexErrorReconnect();
                    }
                }
            }
        });
    }

    /**
     * 释放指定 userId 的游戏实例
     *
     * @param userId
     * @param saveGameCallBackListener
     */
    public void setReleaseByUserId(String userId, OnSaveGameCallBackListener saveGameCallBackListener) {
        // A stop already in progress fails the caller at once with code 2111119. Otherwise the
        // user's instance is looked up with checkPlayingGame. A found device is stopped with
        // reason 1002 and gives success(true), no device gives success(false), and a failed lookup
        // gives fail with code 2111120.
        StopGameStatus stopGameStatus = AtKit.stopGameStatus;
        LogUtils.d("setReleaseByUserId: " + userId + " stopGameStatus: " + stopGameStatus);
        Log.releaseByUserId(userId, stopGameStatus);
        if (stopGameStatus == StopGameStatus.StopGameIng) {
            String errorMessage = ErrorInfo.getErrorMessage(2111119);
            saveGameCallBackListener.fail(2111119, errorMessage);
            LogUtils.d("setReleaseByUserId fail errorMessage: " + errorMessage);
        } else {
            saveGameCallbackListener = saveGameCallBackListener;
            // 直接查询用户状态
            checkPlayingGame(userId, new OnGameIsAliveListener() {
                @Override
                public void success(ChannelInfo channelInfo) {
                    // 有设备信息时停止该用户的游戏
                    if (channelInfo != null) {
                        LogUtils.e("setReleaseByUserId stopGame 0");
                        // The stop runs through AtKit.post. success(true) follows once stopGame
                        // returns, whatever it returns; the return value is only logged.
                        AtKit.post(() -> {
                            try {
                                JSONObject json = new JSONObject();
                                json.put("reason", 1002);
                                json.put("userID", userId);
                                LogUtils.e("checkPlayingGame success stopGameRet: " + AtKit.stopGame(json));
                            } catch (JSONException e) {
                            }

                            if (saveGameCallbackListener != null) {
                                saveGameCallbackListener.success(true);
                            }
                            saveGameCallbackListener = null;
                        });
                    } else {
                        LogUtils.e("setReleaseByUserId not fond device");
                        if (saveGameCallbackListener != null) {
                            saveGameCallbackListener.success(false);
                        }
                        saveGameCallbackListener = null;
                    }
                }

                @Override
                public void fail(String errorMessage) {
                    LogUtils.e("setReleaseByUserId fail: " + errorMessage);
                    if (saveGameCallbackListener != null) {
                        saveGameCallbackListener.fail(2111120, errorMessage);
                    }
                    saveGameCallbackListener = null;
                }
            });
        }
    }

    public void setListener(PriviLioManagerListener listener) {
        this.listener = listener;
    }

    public PriviLioManagerListener getListener() {
        return listener;
    }

    /**
     * Returns the token held by AtKit, not the playToken field that getPlayToken returns.
     */
    public String getCloudId() {
        return AtKit.getPlayToken();
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isQueueSuccess() {
        return queueSuccess;
    }

    public void setQueueSuccess(boolean queueSuccess) {
        this.queueSuccess = queueSuccess;
    }

    public IpConf ipConf() {
        return ipConfInfo;
    }

    public boolean hasInit() {
        return initialized;
    }

    /**
     * Drops the three listeners and marks the manager as not initialised. Ids, tokens, ipConf and
     * the queue flag are kept, and checkPlayingGame fails until init runs again.
     */
    public void release() {
        listener = null;
        gameAliveListener = null;
        saveGameCallbackListener = null;
        initialized = false;
        LogUtils.i("PriviLioManager release");
    }

    @Override
    public void onCustomData(String key, byte[] data) {
    }

    /**
     * Forwards the cursor position only when a listener is set.
     */
    @Override
    public void onCursorPos(int i, int i1) {
        if (listener != null) {
            listener.onCursorPos(i, i1);
        }
    }

    /**
     * Reaches the same listener method as the cursorInfo scene, for cursor data that AtKit
     * delivers directly.
     */
    @Override
    public void onCursorData(CursorData cursorData) {
        if (cursorData != null && listener != null) {
            listener.onCursorInfo(cursorData);
        }
    }

    /**
     * Entry point for every scene event from AtKit: it drops empty or repeated events, reports the
     * rest, then dispatches on id. Ids not listed in the switch are only reported.
     */
    @Override
    public void onSceneChange(String id, String extra) {

        // An event with an empty id or extra is neither reported nor handled.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(extra)) {
            return;
        }

        // Dedup cache: key=hash(id|extra). The same id and extra repeated within 120ms is dropped
        String uniqueStr = id + "|" + extra;
        long now = System.currentTimeMillis();
        int key = uniqueStr.hashCode();
        Long prev = recentSceneTimes.get(key);
        // Example: a play event at t=1000 and the same one at t=1100 is dropped, since 100 is
        // below 120. A copy at t=1130 passes and becomes the new stamp. Dropped events do not
        // refresh the stamp.
        if (prev != null && (now - prev) < 120) {
            return;
        }
        // Entries are never removed one at a time. The whole map is cleared by play, init, a
        // normal stop and interceptStop(boolean).
        recentSceneTimes.put(key, now);

        // Reporting happens before dispatch, so a keyQuality event whose report is throttled still
        // reaches the listener below.
        reportSceneChange(id, extra);

        try {
            switch (id) {
                case "reconnect":
                    if (listener != null) {
                        // Constants.isReconnect is set even when no listener is registered; the
                        // listener, if present, gets code 2111118.
                        String errorMessage = ErrorInfo.getErrorMessage(2111118);
                        listener.onPlayError(2111118, errorMessage);
                    }
                    Constants.isReconnect = true;
                    break;
                case "ipConf": // 解析 data 中的 IP 配置
                    parseIpConf(extra);
                    break;
                // 停止原因处理
                case "stop":
                    JSONObject json = new JSONObject(extra);
                    handleStop(json);
                    break;
                case "play": // {"playToken":"..."}
                    // Clearing the cache here means an event seen just before play is not dropped
                    // if it repeats right after.
                    recentSceneTimes.clear();
                    JSONObject playJson = new JSONObject(extra);
                    // 游客模式下不覆盖 playToken
                    if (!Constants.isPlayPartyVisitors) {
                        playToken = playJson.optString("playToken", "");
                    }
                    if (listener != null) {
                        listener.play(playToken);
                    }
                    break;
                case "conn": // {"state":"connected"}
                    JSONObject connJson = new JSONObject(extra);
                    // getString throws when state is missing, and the outer catch drops the event;
                    // unknown states are ignored. A failed state passes the raw extra as the
                    // message with code 201104.
                    String state = connJson.getString("state");
                    if (listener != null) {
                        if ("connecting".equals(state)) {
                            listener.onConnecting();
                        } else if ("connected".equals(state)) {
                            listener.onConnected();
                        } else if ("failed".equals(state)) {
                            listener.onPlayError(201104, extra);
                        }
                    }
                    break;
                case "gameStart": // {"code":..,"msg":..}  回调游戏启动失败的原因，然后执行stop，释放实例
                    JSONObject gameStartJson = new JSONObject(extra);
                    boolean hasGameStartCode = gameStartJson.has("code");
                    boolean hasGameStartMsg = gameStartJson.has("msg");
                    // Both code and msg must be present. The error report, the intercept flag and
                    // the posted stop all happen only when a listener is registered.
                    if (hasGameStartCode && hasGameStartMsg) {
                        int code = gameStartJson.getInt("code");
                        String msg = gameStartJson.getString("msg");
                        if (listener != null) {
                            listener.onPlayErrorStop(code, msg);
                            // Intercept is set before the stop is posted. Then, if the stop scene
                            // it causes carries a reason the factory does not handle, handleStop
                            // reports nothing further.
                            stopReasonHandlerFactory.setInterceptStop(true);
                            AtKit.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject errorJson = new JSONObject();
                                        errorJson.put("reason", 0);
                                        errorJson.put("userID", "");
                                        AtKit.stopGame(errorJson);
                                    } catch (JSONException e) {
                                    }
                                }
                            });
                        }
                    }
                    break;
                case "/game/firstFrame":
                    LogUtils.e("game/firstFrame");
                    break;
                case "gameSignProxy": // 回调错误信息
                    JSONObject gameSignProxyJson = new JSONObject(extra);
                    boolean hasGameSignProxyCode = gameSignProxyJson.has("code");
                    boolean hasGameSignProxyMsg = gameSignProxyJson.has("msg");
                    // Reported only when both fields exist, and nothing is stopped.
                    if (hasGameSignProxyCode && hasGameSignProxyMsg) {
                        int code = gameSignProxyJson.getInt("code");
                        String msg = gameSignProxyJson.getString("msg");
                        if (listener != null) {
                            listener.onPlayError(code, msg);
                        }
                    }
                    break;
                case "gameConfig": // {"code":..,"msg":..}   回调错误，不需要stop
                    JSONObject gameConfigJson = new JSONObject(extra);
                    boolean hasGameConfigCode = gameConfigJson.has("code");
                    boolean hasGameConfigMsg = gameConfigJson.has("msg");
                    if (hasGameConfigCode && hasGameConfigMsg) {
                        int code = gameConfigJson.getInt("code");
                        String msg = gameConfigJson.getString("msg");
                        if (listener != null) {
                            listener.onPlayError(code, msg);
                        }
                    }

                    break;
                case "startLiveState": //  {"result":..,"msg":..}
                    JSONObject startLiveJson = new JSONObject(extra);
                    // optInt defaults msg to 0 and optBoolean defaults result to true, so an error
                    // needs a nonzero msg and an explicit false. For example, result false with
                    // msg 5 reports code 5 with its ErrorInfo message.
                    int msg = startLiveJson.optInt("msg");
                    boolean result = startLiveJson.optBoolean("result", true);
                    if (msg != 0 && !result) {
                        String errorMessage = ErrorInfo.getErrorMessage(msg);
                        if (listener != null) {
                            listener.onPlayError(msg, errorMessage);
                        }
                    }
                    break;
                case "gameProcessMissing": // 游戏进程丢失，message 为错误码
                    JSONObject gameProcessMissingJson = new JSONObject(extra);
                    // A missing or zero message is ignored. Any other value is reported as the
                    // code with its ErrorInfo message.
                    int message = gameProcessMissingJson.optInt("message");
                    if (message != 0) {
                        String errorMessage = ErrorInfo.getErrorMessage(message);
                        if (listener != null) {
                            listener.onPlayError(message, errorMessage);
                        }
                    }
                    break;
                case "keyQuality":// 视频延迟信息
                    // Gson maps extra straight to VideoDelayInfo, and a null result is not
                    // forwarded.
                    VideoDelayInfo videoDelayInfo = GsonUtils.getGson()
                            .fromJson(extra, VideoDelayInfo.class);
                    if (listener != null && videoDelayInfo != null) {
                        listener.onVideoDelayInfo(videoDelayInfo);
                    }
                    break;
                case "init":
                    // After this, queueSuccess stays false until a later queueInfo reports ranking
                    // 0.
                    recentSceneTimes.clear();
                    queueSuccess = false;
                    break;
                case "queueInfo"://{"avgTime":..,"ranking":..,"waitingPeople":..,"waitingTotalNum":..}
                    JSONObject queueJson = new JSONObject(extra);
                    boolean hasRanking = queueJson.has("ranking");
                    boolean hasAvgTime = queueJson.has("avgTime");
                    // Only events carrying both ranking and avgTime change anything, and missing
                    // waiting counts default to 0. The listener is told first; then ranking 0 sets
                    // queueSuccess true and ranking 4, for example, sets it false.
                    if (hasRanking && hasAvgTime) {
                        int mRanking = queueJson.optInt("ranking");
                        int avgTime = queueJson.optInt("avgTime");
                        int waitingPeople = queueJson.optInt("waitingPeople");
                        int waitingTotalNum = queueJson.optInt("waitingTotalNum");

                        if (listener != null) {
                            listener.onQueueInfo(avgTime, mRanking, waitingPeople, waitingTotalNum);
                        }

                        if (mRanking == 0) {
                            queueSuccess = true;
                        } else {
                            queueSuccess = false;
                        }
                    }
                    break;
                case "cursorInfo":
                    // Both this path and onCursorData end in listener.onCursorInfo.
                    CursorData cursorData = GsonUtils.getGson().fromJson(extra, CursorData.class);
                    if (cursorData != null && listener != null) {
                        listener.onCursorInfo(cursorData);
                    }
                    break;
                case "resolutionChanged":
                    ResolutionChanged resolutionChanged = GsonUtils.getGson()
                            .fromJson(extra, ResolutionChanged.class);
                    if (listener != null && resolutionChanged != null) {
                        listener.onResolutionChanged(resolutionChanged);
                    }
                    break;
                // {"playerToken":"..."}
                case "powerJoin":
                    // Unlike play, powerJoin overwrites playToken even in visitor mode and does
                    // not notify the listener.
                    parsePlayerToken(extra);
                    break;
                case "userLast": // 获取游戏实例信息
                    handleUserLast(extra);
                    break;
                case "powerCode"://返回pin码结果
                    JSONObject powerCodeJson = new JSONObject(extra);
                    // Missing fields fall back to 0 or an empty string before the listener is
                    // called.
                    int powerCode = powerCodeJson.optInt("code");
                    String token = powerCodeJson.optString("playToken");
                    String pinCode = powerCodeJson.optString("pinCode");
                    int validityRemaining = powerCodeJson.optInt("validityRemaining");
                    if (listener != null) {
                        listener.pinCodeResult(powerCode, token, pinCode, validityRemaining);
                    }
                    break;
                case "powerQuery"://返回PIN队列查询结果
                    JSONObject powerQueryJson = new JSONObject(extra);
                    int queryCode = powerQueryJson.optInt("code");
                    // players is null when the field is absent and is passed to the listener as it
                    // is.
                    JSONArray playerTokens = powerQueryJson.optJSONArray("players");
                    if (listener != null) {
                        listener.powerQuery(queryCode, playerTokens);
                    }
                    break;
                case "powerChange"://切换用户结果
                    JSONObject powerChangeJson = new JSONObject(extra);
                    int powerChangeCode = powerChangeJson.optInt("code");
                    if (listener != null) {
                        listener.powerChange(powerChangeCode);
                    }
                    break;
                case "playback":// 获取游戏回放
                    if (listener != null) {
                        listener.playBack(extra);
                    }
                    break;
                case "gameReady":
                    if (listener != null) {
                        listener.gameReady();
                    }
                    break;
                case "gameStartClose":
                    if (listener != null) {
                        listener.gameStartClose();
                    }
                    break;
                case "eventNotification"://推送通知内容，URL 解码后回调
                    JSONObject eventNotificationJson = new JSONObject(extra);
                    String dataFrom = eventNotificationJson.getString("data");
                    JSONObject eventNotificationData;
                    // A data value whose text starts with { is parsed from that text. Otherwise
                    // getJSONObject must find a nested object, and a JSONException from it drops
                    // the event in the outer catch.
                    if (dataFrom.startsWith("{")) {//data 为 JSON 字符串时再解析一次
                        eventNotificationData = new JSONObject(dataFrom);
                    } else {
                        //data 为 JSON 对象
                        eventNotificationData = eventNotificationJson.getJSONObject("data");
                    }
                    if (listener != null) {
                        // The whole data object is turned back into text and URL-decoded, then
                        // sent with type 105.
                        String eventUrlDecode = UrlUtils.decode(eventNotificationData.toString());
                        listener.onEventNotification(105, eventUrlDecode);
                    }
                    break;
                case "timeoutWarning":
                    if (listener != null) {
                        listener.onTimeoutWarning();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 统一上报 sceneChange 事件
     */
    private void reportSceneChange(String id, String extra) {
        // keyQuality is reported only when Once does not show the KeyQuality tag as done within
        // the last 30 seconds; the tag is then marked again. cursorInfo is only logged in
        // formatted form, and timingFrameInfo is neither logged nor sent. Every other id is logged
        // and sent as an event named by the id.
        if ("keyQuality".equals(id)) {
            if (Once.beenDone(TimeUnit.SECONDS, 30L, "KeyQuality")) {
                return;
            }
            Once.markDone("KeyQuality");
        } else if ("cursorInfo".equals(id)) {
            String formatted = CursorUtils.formatCursorData(extra);
            LogUtils.e("onSceneChange id = " + id + " extra = " + formatted);
            Log.onCursorInfo(formatted);
            return;
        } else if ("timingFrameInfo".equals(id)) {
            return;
        }
        LogUtils.e("onSceneChange id = " + id + " extra = " + extra);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("event", id);
        hashMap.put("extra", extra);
        try {
            // extra1 is added only when extra parses as a JSON object; otherwise the event carries
            // just the raw string.
            hashMap.put("extra1", new JSONObject(extra));
        } catch (JSONException e) {
            // ignore
        }
        hashMap.put("info", "sceneChange");
        PriviLioESLogManage.getInstance().send(hashMap);
    }

    /**
     * With no reason, a stop that has both fromDevice and peerID becomes error 21112001 plus a
     * silent stop, but only when a listener is set; other stops without a reason are ignored. With
     * a reason, the factory tries first. If it declines and stops are not intercepted, a normal
     * reason clears the de-dup cache, and any other reason is logged, followed by a stop and
     * reported as error 21112001.
     */
    private void handleStop(JSONObject result) {
        String reason = result.optString("reason", "");
        if (TextUtils.isEmpty(reason)) {
            boolean hasFromDevice = result.has("fromDevice");
            boolean hasPeerId = result.has("peerID");
            if (hasFromDevice && hasPeerId) {
                if (listener != null) {
                    String errorMessage = ErrorInfo.getErrorMessage(21112001);
                    listener.onPlayErrorStop(21112001, errorMessage);
                    // Intercept is set before posting the stop, so the stop scene this causes does
                    // not raise a second unknown-reason error if the factory declines it.
                    stopReasonHandlerFactory.setInterceptStop(true);
                    AtKit.post(() -> stopGameSilently());
                }
            }
        } else {
            if (!stopReasonHandlerFactory.handleStopReason(reason, result)) {
                if (!stopReasonHandlerFactory.isInterceptStop()) {
                    if (!reason.equals("normal")) {
                        // 这种情况属于收到了stop，但是前面没有拦截，所以加个日志
                        LogUtils.d("这种情况属于收到了stop，但是前面没有拦截，所以加个日志");
                        Log.sendUNKnowStopReason(result);
                        AtKit.post(() -> stopGameOnUnknownReason());
                        if (listener != null) {
                            String errorMessage = ErrorInfo.getErrorMessage(21112001);
                            listener.onPlayErrorStop(21112001, errorMessage);
                        }
                    } else {
                        recentSceneTimes.clear();
                        LogUtils.e("handleStop ending ......");
                    }
                }
            }
        }
    }

    /**
     * 停止游戏 (仅用于内部场景触发)
     */
    private static void stopGameSilently() {
        AtKit.stopGame(0);
    }

    private static void stopGameOnUnknownReason() {
        AtKit.stopGame(0);
    }


    /**
     * Acts only while a checkPlayingGame listener is stored. The data object is mapped to
     * ChannelInfo; missing data or any parse error gives null, which the setReleaseByUserId
     * listener treats as no device.
     */
    private void handleUserLast(String extra) {
        if (gameAliveListener != null) {
            try {
                JSONObject json = new JSONObject(extra);
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    String dataStr = data.toString();
                    ChannelInfo channelInfo = GsonUtils.getGson()
                            .fromJson(dataStr, ChannelInfo.class);
                    notifyGameAlive(channelInfo);
                } else {
                    notifyGameAlive(null);
                }
            } catch (Exception e) {
                LogUtils.e("userLast error: " + e.getMessage());
                notifyGameAlive(null);
            }
        }
    }

    /**
     * Replaces playToken with playerToken, or with an empty string when the key is missing. A
     * parse error leaves it unchanged.
     */
    private void parsePlayerToken(String extra) {
        try {
            JSONObject json = new JSONObject(extra);
            String token = json.optString("playerToken", "");
            playToken = token;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A successful parse stores the IpConf for ipConf() and passes the same object to
     * PriviLioESLogManage.
     */
    private void parseIpConf(String extra) {
        try {
            JSONObject json = new JSONObject(extra);
            // getJSONObject throws when "data" is missing. The previous ipConfInfo is then kept
            // and is not passed to PriviLioESLogManage again.
            JSONObject data = json.getJSONObject("data");
            String dataStr = data.toString();
            ipConfInfo = GsonUtils.getGson().fromJson(dataStr, IpConf.class);
            PriviLioESLogManage.getInstance().setIpConf(ipConfInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the success callback on the main thread and reads gameAliveListener when the task runs,
     * not when it is posted.
     */
    private void notifyGameAlive(ChannelInfo channelInfo) {
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("notifyOnGameIsAliveListener channelInfo " + channelInfo);
                gameAliveListener.success(channelInfo);
            }
        });
    }
}
