/*
 * Hosts a cloud-game video stream inside a FrameLayout and forwards many control calls to a
 * swappable IPriviLioVideoView. Before a play builds a real view, those calls go to an
 * EmptyVideoView placeholder. play and contronPlay turn caller Bundles into an outer Bundle that
 * holds domId plus the caller's keys nested under options, convert it to JSON and hand it to
 * startPlay. startPlay checks SDK state, replaces the old child with a factory-made view, resets
 * shared flags in Constants, and posts AtKit.startGame. Reconnects come back through onReconnect
 * and run startPlay again with isReconnect set; onDestroy stops the game through AtKit.post and
 * then restores the placeholder on the main thread.
 */
package com.media.atkit.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.edit.OnKeyboardEditListener;
import com.media.atkit.PriviLioESLogManage;
import com.media.atkit.PriviLioManager;
import com.media.atkit.AtKit;
import com.media.atkit.Constants;
import com.media.atkit.IPriviLioVideoView;
import com.media.atkit.beans.ControlInfo;
import com.media.atkit.beans.IntentExtraData;
import com.media.atkit.beans.ResolutionInfo;
import com.media.atkit.beans.UserInfo;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.atkit.beans.VirtualOperateType;
import com.media.atkit.enums.StopGameStatus;
import com.media.atkit.enums.TouchMode;
import com.media.atkit.listeners.PriviLioPlayerListener;
import com.media.atkit.listeners.FrameCaptureCallback;
import com.media.atkit.listeners.IViewFactory;
import com.media.atkit.listeners.OnContronListener;
import com.media.atkit.listeners.OnFullKeyboardListener;
import com.media.atkit.listeners.OnGamePadDataListener;
import com.media.atkit.listeners.OnReconnectListener;
import com.media.atkit.listeners.StopGameStatusListener;
import com.media.atkit.utils.BundleToJson;
import com.media.atkit.utils.ErrorInfo;
import com.media.atkit.utils.Log;
import com.blankj.utilcode.util.LogUtils;
import com.media.atkit.utils.MainThreadExecutor;
import com.media.atkit.utils.StatusCallbackUtil;
import com.media.sdk.webrtc.RendererCommon;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnReconnectListener so that PriviLioManager can call onReconnect; startPlay registers
 * this view together with the play params on every start.
 */
public class BaseVideoView extends FrameLayout implements OnReconnectListener {
    /**
     * Also used as the tag on the attached video child, which is how removeOldView finds the
     * previous view to destroy it.
     */
    private static final String logTag = "BaseVideoView";

    /**
     * 开发者传递参数时使用的参数名称
     */
    public static final String AUTO_PLAY_AUDIO = "autoPlayAudio";
    /**
     * domId is the only key lifted out of the caller's Bundle into the outer Bundle; every other
     * caller key stays nested under OPTIONS.
     */
    public static final String DOM_ID = "domId";
    public static final String USER_ID = "userID";
    public static final String USER_TOKEN = "userToken";
    public static final String FLAG = "flag";
    public static final String PIN_CODE = "pinCode";
    public static final String PLAY_TOKEN = "playToken";
    public static final String NO_INPUT_TIMEOUT = "noInputTimeout";
    public static final String APP_ID = "appId";
    public static final String START_APP_PARAMS = "StartAppParams";
    public static final String APP_NAME = "appName";
    public static final String USER_INFO = "userInfo";
    public static final String OPTIONS = "options";
    public static final String PLAY_TIME = "playingtime";
    public static final String IS_PORTRAIT = "isPortrait";
    public static final String BUSINESS_GAME_ID = "businessGameId";
    public static final String RESOLUTION_ID = "resolutionId";
    public static final String APP_CHANNEL = "appChannel";
    public static final String PKG_NAME = "pkgName";
    public static final String PRIORITY = "priority";
    public static final String EXTRA_ID = "extraId";
    public static final String ENABLE_ADAPTIVE_WIDESCREEN = "enableAdaptiveWidescreen";
    public static final String INSTANCE_ID = "instanceID";
    public static final String C_TOKEN = "cToken";
    public static final String SIGN = "sign";

    /**
     * Key under options where play puts the JSON taken from setExtraData.
     */
    public static final String EXTRA_DATA = "extraData";
    public static final String ORIENTATION = "orientation";
    public static final String PAY_PROTO_DATA = "protoData";

    public static final String PROTO_DATA = "protoData";
    public static final String FPS_PERIOD = "fpsPeriod";
    public static final String BAND_WIDTH_PERIOD = "bandWidthPeriod";
    public static final String BAND_WIDTH_PEAK = "bandWidthPeak";

    public static final String VERTICAL_BACKGROUND = "verticalBackground";

    public static final String VIEW_RESOLUTION_WIDTH = "viewResolutionWidth";
    public static final String VIEW_RESOLUTION_HEIGHT = "viewResolutionHeight";

    public static final String IS_ARCHIVE = "isArchive";
    public static final String LOCAL_SPECIFIC_ARCHIVE = "localSpecificArchive";
    public static final String RICH_DATA = "richData";

    public static final String STREAM_TYPE = "streamType";
    public static final String STRING_EXTRA = "stringExtra";



    /**
     * Passed to the view factory as its third argument on each start.
     */
    private boolean viewFlag;

    /**
     * Placeholder held at construction and again after onDestroy, so hmcpVideoViewInterface always
     * has a target for delegated calls.
     */
    private EmptyVideoView emptyVideoView = new EmptyVideoView();
    /**
     * Current target of delegated calls; startPlay replaces it with a factory-made view, and
     * onDestroy swaps the placeholder back in.
     */
    protected IPriviLioVideoView hmcpVideoViewInterface;
    /**
     * Receives errors and status callbacks; startPlay hands it to each new view, and onDestroy
     * sets it to null.
     */
    private PriviLioPlayerListener playerListener;

    /**
     * Holds the Bundle of the last play call that got past the isPlaying check, including a null
     * one.
     */
    private Bundle lastBundle;
    /**
     * Created lazily by getViewFactory and then reused for every later start.
     */
    private IViewFactory viewFactory;

    /**
     * One-shot value: play merges it into options and then clears it, so it applies to a single
     * play.
     */
    private IntentExtraData intentExtraData;

    /**
     * One-shot value: the next play or contronPlay whose Bundle has no userInfo copies it in and
     * then clears it.
     */
    private UserInfo userInfo;


    /**
     * Every constructor ends in initView, so the default listener and the placeholder view are set
     * whichever inflation path Android uses.
     */
    public BaseVideoView(Context context) {
        super(context);
        initView(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // A context that implements PriviLioPlayerListener becomes the listener by default;
        // setHmcpPlayerListener replaces it later.
        if (context instanceof PriviLioPlayerListener) {
            playerListener = (PriviLioPlayerListener) context;
        }
        hmcpVideoViewInterface = emptyVideoView;
    }

    /**
     * Returns whether PriviLioManager has been initialised; when it has not, it reports code
     * 2111111 to the listener if one is set, and returns false so startPlay stops.
     */
    private boolean checkInit() {
        boolean init = PriviLioManager.getInstance().hasInit();
        if (!init) {
            int code = 2111111;
            if (playerListener != null) {
                String msg = ErrorInfo.getErrorMessage(code);
                playerListener.onPlayerError(code, msg);
                LogUtils.d("onPlayerError stop code: " + code + " msg: " + msg);
            }
            return false;
        }
        return true;
    }

    /**
     * Adds the current view to fill this layout and resets per-session flags; it runs right after
     * removeOldView, so the old child is already gone.
     */
    private void attachVideoView(boolean isReconnect) {
        setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        int childCount = getChildCount();
        // Every factory-made view must also be an Android View, or this cast throws
        // ClassCastException.
        View view = (View) hmcpVideoViewInterface;
        view.setTag(logTag);
        // With more than one child already present, the video is inserted at index 0 so it is
        // drawn beneath them; otherwise it is appended.
        if (childCount > 1) {
            this.addView(view, 0, layoutParams);
        } else {
            this.addView(view, layoutParams);
        }
        hmcpVideoViewInterface.setTouchMode(TouchMode.TOUCH_MODE_MOUSE);
        // Clears stop interception and the leave-queue, reconnect and first-frame flags so that
        // state from an earlier session does not carry into this one.
        PriviLioManager.getInstance().interceptStop(false);
        Constants.startLeaveQueue = false;
        Constants.isReconnect = false;
        Constants.firstFrame = false;
        // obnodexNeedRetryConnect survives a reconnect and is cleared only on a fresh play.
        if (!isReconnect) {
            // 非重连状态，重置 obnodexNeedRetryConnect
            Constants.obnodexNeedRetryConnect = false;
        }

        PriviLioManager.getInstance().setQueueSuccess(false);
    }

    /**
     * 开始播放,json参数
     */
    private void playJson(JSONObject params) {
        // Entry for fresh starts: isReconnect is false, so attachVideoView also clears
        // obnodexNeedRetryConnect.
        startPlay(params, false);
    }

    /**
     * The view setup runs synchronously on the caller's thread, so AtKit already holds the new
     * surface and action layer when the posted startGame runs.
     */
    private void startPlay(JSONObject params, boolean isReconnect) {
        if (!checkInit()) {
            LogUtils.e("play failed. no init");
            return;
        }
        // A stop still in progress refuses the new start with code 2111119 instead of overlapping
        // it.
        if (AtKit.stopGameStatus == StopGameStatus.StopGameIng) {
            // 上次断开连接过程还未完成
            int code = 2111119;
            LogUtils.e("play failed. last connect stopGameIng");
            if (null != playerListener) {
                String msg = ErrorInfo.getErrorMessage(code);
                playerListener.onPlayerError(code, msg);
                LogUtils.d("onPlayerError code: " + code + ". msg: " + msg);
            }
            return;
        }

        // Only a noInputTimeout supplied by the caller is rewritten, to 300; when the key is
        // absent, none is added.
        if (params.has(BaseVideoView.NO_INPUT_TIMEOUT)) {
            try {
                params.put(BaseVideoView.NO_INPUT_TIMEOUT, 300);
            } catch (JSONException e) {
            }
        }
        // The previous video child is detached and destroyed before a new one is built.
        removeOldView();
        // The view type is fixed at 1, so getStreamType returns WEBRTC on this path.
        int videoViewType = 1;
        String streamType = getStreamType(videoViewType);
        PriviLioManager.getInstance().setStreamType(streamType);
        PriviLioManager.getInstance().setVideoViewType(videoViewType);
        // PriviLioManager keeps this view and these params for a later onReconnect call.
        PriviLioManager.getInstance().setOnReconnectListener(this, params);
        IViewFactory hmcpViewFactory = getViewFactory();
        // A fresh view is built on each start; it takes the current listener before rendering is
        // set up.
        hmcpVideoViewInterface = hmcpViewFactory.getHmcpVideoView(getContext(), streamType, viewFlag);
        hmcpVideoViewInterface.setmListener(playerListener);
        hmcpVideoViewInterface.setRender();
        attachVideoView(isReconnect);
        SurfaceView surfaceView = hmcpVideoViewInterface.getRenderView().getView();
        setTouchMode(TouchMode.TOUCH_MODE_MOUSE);
        AtKit.setVideoView(surfaceView);
        AtKit.setActionLayer(hmcpVideoViewInterface.getActionLayer());
        //播放
        AtKit.post(() -> {
            long startMills = System.currentTimeMillis();
            int ret = -1;
            try {
                // A JSONException leaves ret at -1, which takes the failure branch below.
                ret = AtKit.startGame(params);
            } catch (JSONException e) {
            }
            long cost = System.currentTimeMillis() - startMills;
            LogUtils.d("AtKit.startGame ret: " + ret);
            Log.sendPlayEsLog(params, ret, cost);
            // Any negative result stops the half-started game and reports code 2111131; the
            // listener is first copied to a local, so onDestroy clearing the field cannot null it
            // between the check and the call.
            if (ret < 0) {
                AtKit.stopGame(0);
                LogUtils.d("startGame failed");
                int code = 2111131;
                String msg = ErrorInfo.getErrorMessage(code);
                PriviLioPlayerListener listener = playerListener;
                if (listener != null) {
                    listener.privilioPlayerStatusCallback(StatusCallbackUtil.getCallbackData(code, msg));
                }
                return;
            }
            // Both pinCode and playToken non-empty in options marks a play-party visitor and
            // returns; otherwise the flag is cleared, and that includes a missing options object.
            // Example: pinCode "1234" with an empty playToken clears it.
            try {
                JSONObject optionsParams = params.getJSONObject(OPTIONS);
                String pinCodeOption = optionsParams.optString(PIN_CODE);
                String playTokenOption = optionsParams.optString(PLAY_TOKEN);
                boolean isPlayPartyVisitors = !TextUtils.isEmpty(pinCodeOption) && !TextUtils.isEmpty(playTokenOption);
                if (isPlayPartyVisitors) {
                    LogUtils.d("is playParty visitors. not call enterQueue");
                    Constants.isPlayPartyVisitors = true;
                    return;
                }
            } catch (JSONException e) {
            }
            Constants.isPlayPartyVisitors = false;
        });
    }

    /**
     * 释放旧的 VideoView
     */
    private void removeOldView() {
        // The view found by the tag is detached and its onDestroy called; when no child carries
        // the tag, nothing happens.
        View view = findViewWithTag(logTag);
        if (view != null) {
            removeView(view);
            ((IPriviLioVideoView) view).onDestroy();
        }
    }

    /**
     * 开始播放
     */
    public void play(Bundle bundle) {
        // A session already playing is refused with status 2111127 before any state is touched,
        // and lastBundle keeps its earlier value.
        if (AtKit.isPlaying) {
            String msg = ErrorInfo.getErrorMessage(2111127);
            if (playerListener != null) {
                playerListener.privilioPlayerStatusCallback(StatusCallbackUtil.getCallbackData(2111127, msg));
            }
            return;
        }
        // Recorded before the null check, so a null Bundle also becomes lastBundle and then
        // returns with no callback.
        lastBundle = bundle;
        if (null == bundle) {
            return;
        }
        // domId is removed from the caller's own Bundle, so the object the caller passed in is
        // changed.
        String domId = bundle.getString(DOM_ID, "");
        Bundle outBudle = new Bundle();
        bundle.remove(DOM_ID);
        outBudle.putString(DOM_ID, domId);
        // Bundle 中未传 userInfo 时使用全局的 userInfo
        if (!bundle.containsKey(USER_INFO) && null != userInfo) {
            Bundle userInfoBundle = new Bundle();
            userInfoBundle.putString(USER_ID, userInfo.userId);
            userInfoBundle.putString(USER_TOKEN, userInfo.userToken);
            userInfoBundle.putInt(FLAG, userInfo.flag);
            bundle.putBundle(USER_INFO, userInfoBundle);
            // Cleared here so that the stored user info serves a single play.
            userInfo = null;
        }
        // Example: caller keys {domId:"d1", appName:"x"} end up as {domId:"d1",
        // options:{appName:"x"}}, in Bundle form for the view and in JSON form for the start.
        outBudle.putBundle(OPTIONS, bundle);
        hmcpVideoViewInterface.setBundle(outBudle);
        // 将bundle参数转换成json格式
        JSONObject paramsJson = BundleToJson.convertBundleToJson(outBudle);
        // Extra data is nested as options.extraData; if options cannot be read, the trace is
        // printed and play continues without the extra data.
        if (null != intentExtraData) {
            JSONObject extraDataJson = intentExtraData.getIntentExtraDataJson();
            try {
                JSONObject optionJson = paramsJson.getJSONObject(OPTIONS);
                optionJson.put(EXTRA_DATA, extraDataJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        playJson(paramsJson);
        // Cleared after every play that gets this far, so extra data has to be set again before
        // the next play.
        intentExtraData = null;
    }

    /**
     * 开始游戏回放录制
     */
    public int startRecord(JSONObject params) {
        // Passes params straight to AtKit and returns its result code unchanged.
        int ret = AtKit.startRecord(params);
        LogUtils.e("start game playback parame: " + params + " result: " + ret);
        return ret;
    }

    /**
     * 结束游戏回放
     */
    public int stopRecord() {
        int ret = AtKit.stopRecord();
        LogUtils.e("stop game playback result: " + ret);
        return ret;
    }

    /**
     * 断开连接
     */
    public void stopGame() {
        // Clears the stop listener, posts stopGame(0) without waiting, logs a stopGame event and
        // tells the current view it has disconnected; unlike onDestroy, the view and listener stay
        // in place.
        LogUtils.e("========stopGame=========");
        AtKit.setStopGameListener(null);
        AtKit.post(() -> {
            AtKit.stopGame(0);
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("event", "stopGame");
        PriviLioESLogManage.getInstance().send(params);
        // hmcpVideoViewInterface is typed IPriviLioVideoView and is assigned here to an
        // IBasePriviLioVideoView variable.
        IBasePriviLioVideoView videoView = hmcpVideoViewInterface;
        if (null != videoView) {
            videoView.onDisConnect();
        }
    }

    /**
     * 切换分辨率
     */
    public void onSwitchResolution(int chooseResolutionPosition) {
        if (null != hmcpVideoViewInterface) {
            hmcpVideoViewInterface.onSwitchResolution(chooseResolutionPosition);
        }
    }

    /**
     * 切换分辨率
     */
    public void onSwitchResolution(int resolutionHeight, ResolutionInfo resolutionInfo, int defaultResolutionIndex) {
        hmcpVideoViewInterface.onSwitchResolution(resolutionHeight, resolutionInfo, defaultResolutionIndex);
    }

    /**
     * 获取视频流类型
     */
    public String getStreamType(int videoViewType) {
        // Only 1 maps to WEBRTC; every other value, including 0 and negatives, gives RTMP.
        if (videoViewType == 1) {
            return "WEBRTC";
        } else {
            return "RTMP";
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Runs in two hops: stopGame(1001) runs through AtKit.post, and only after it returns is the
     * view destroyed and replaced by the placeholder on the main thread. The listener is dropped
     * at that point, so later errors are not delivered.
     */
    public void onDestroy() {
        AtKit.post(new Runnable() {
            @Override
            public void run() {
                int ret = AtKit.stopGame(1001);
                LogUtils.i("BaseVideoView onDestroy onSuccess ret: " + ret);
                MainThreadExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hmcpVideoViewInterface.onDestroy();
                        hmcpVideoViewInterface = emptyVideoView;
                        playerListener = null;
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("event", "onDestroy");
                        PriviLioESLogManage.getInstance().send(params);
                    }
                });
            }
        });
        // Logged as soon as the task is posted, before the stop has run.
        LogUtils.e("BaseVideoView onDestroy");
    }

    /**
     * 当游戏在后台时需要调用
     */
    public void onPause() {
        // Lifecycle calls pass straight to the current view; before any play they go to the
        // placeholder.
        hmcpVideoViewInterface.onPause();
    }

    public void onStop() {
        hmcpVideoViewInterface.onStop();
    }

    /**
     * 游戏在前台时需要调用
     */
    public void onResume() {
        hmcpVideoViewInterface.onResume();
    }

    public void onStart() {
        hmcpVideoViewInterface.onStart();
    }

    /**
     * 游戏通用按键切换虚拟按键布局
     */
    public void sendChangeKeyBoradData(int typeId) {
        hmcpVideoViewInterface.sendChangeKeyBoradData(typeId);
    }

    /**
     * 设置播放listener
     *
     * @param listener 相应的监听回调
     */
    public void setHmcpPlayerListener(PriviLioPlayerListener listener) {
        playerListener = listener;
        // The live view is updated too, so a listener set during a session takes effect at once;
        // each later startPlay also passes it to the new view.
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setmListener(listener);
        }
    }

    /**
     * 设置视频清晰度
     *
     * @param moveLevel 清晰度档位
     */
    public void setVideoStreamDimensions(int moveLevel) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setVideoStreamDimensions(moveLevel);
        }
    }

    /**
     * 设置视频分辨率
     */
    public void setVideoResolution(int width, int height) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setVideoResolution(width, height);
        }
    }


    /**
     * 设置视频帧率
     * 目前只支持30,60,120三档值
     */
    public void setVideoFps(int fps) {
        // Values other than 30, 60 and 120 are ignored with no callback; 45, for example, changes
        // nothing.
        if (fps == 30 || fps == 60 || fps == 120) {
            if (hmcpVideoViewInterface != null) {
                hmcpVideoViewInterface.setVideoFps(fps);
            }
        }
    }


    /**
     * 获取触屏方式
     */
    public TouchMode getTouchMode() {
        return hmcpVideoViewInterface.getTouchMode();
    }

    /**
     * 设置触屏模式
     */
    public void setTouchMode(TouchMode touchMode) {
        hmcpVideoViewInterface.setTouchMode(touchMode);
    }


    /**
     * 设置虚拟按键面板
     */
    public void setVirtualKeyboard(String type) {
        hmcpVideoViewInterface.setVirtualKeyboard(type);
    }

    /**
     * 截取当前画面
     */
    public void frameCapture(FrameCaptureCallback callback) {
        if (null == hmcpVideoViewInterface) {
            return;
        }
        hmcpVideoViewInterface.frameCapture(callback);
    }

    /**
     * 获取当前控制权 (多人游戏用)
     */
    public void queryControlUsers(OnContronListener listener) {
        hmcpVideoViewInterface.queryControlUsers(listener);
    }

    /**
     * 获取手柄数据回调
     */
    public void setGamePadDataListener(OnGamePadDataListener listener) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setGamePadDataListener(listener);
        }
    }

    /**
     * 设置鼠标灵敏度
     */
    public void setMouseSensitivity(float value) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setMouseSensitivity(value);
        }
    }

    /**
     * 设置控制权 (多人游戏用)
     */
    public void distributeControlPermit(List<ControlInfo> controlInfoList, OnContronListener listener) {
        hmcpVideoViewInterface.distributeControlPermit(controlInfoList, listener);
    }

    /**
     * 通过 playToken 和 pinCode 播放
     */
    public void contronPlay(String playToken, String pinCode) {
        // Starts a play from only a playToken and pinCode, with audio autoplay on and playing time
        // Integer.MAX_VALUE; after startGame, this pair makes startPlay mark the session as a
        // play-party visitor.
        if (AtKit.isPlaying) {
            int code = 2111127;
            String msg = ErrorInfo.getErrorMessage(code);
            if (playerListener != null) {
                playerListener.privilioPlayerStatusCallback(StatusCallbackUtil.getCallbackData(code, msg));
            }
            return;
        }
        // The token is checked before the pin code, so when both are empty only 2111125 is
        // reported.
        boolean isPlayTokenError = TextUtils.isEmpty(playToken);
        if (isPlayTokenError) {
            int code = 2111125;
            String msg = ErrorInfo.getErrorMessage(code);
            playerListener.onPlayerError(code, msg);
            return;
        }
        boolean isPinCodeError = TextUtils.isEmpty(pinCode);
        if (isPinCodeError) {
            int code = 2111126;
            String msg = ErrorInfo.getErrorMessage(code);
            playerListener.onPlayerError(code, msg);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(PLAY_TOKEN, playToken);
        bundle.putString(PIN_CODE, pinCode);
        bundle.putBoolean(AUTO_PLAY_AUDIO, true);
        bundle.putInt(PLAY_TIME, Integer.MAX_VALUE);
        String domId = bundle.getString(DOM_ID, "");
        Bundle outBudle = new Bundle();
        outBudle.putString(DOM_ID, domId);
        // Bundle 中未传 userInfo 时使用全局的 userInfo
        if (!bundle.containsKey(USER_INFO)) {
            if (userInfo != null) {
                Bundle userInfoBundle = new Bundle();
                userInfoBundle.putString(USER_ID, userInfo.userId);
                userInfoBundle.putString(USER_TOKEN, userInfo.userToken);
                userInfoBundle.putInt(FLAG, userInfo.flag);
                bundle.putBundle(USER_INFO, userInfoBundle);
                userInfo = null;
            }
        }
        outBudle.putBundle(OPTIONS, bundle);
        hmcpVideoViewInterface.setBundle(outBudle);
        // 将bundle参数转换成json格式
        JSONObject paramsJson = BundleToJson.convertBundleToJson(outBudle);
        LogUtils.d("contronPlay params: " + paramsJson);
        // Unlike play, this path merges no intentExtraData and does not clear it, so it stays for
        // the next play.
        playJson(paramsJson);
    }

    /**
     * 获取pinCode回调
     */
    public void getPinCode(OnContronListener listener) {
        hmcpVideoViewInterface.getPinCode(listener);
    }

    /**
     * 暂停游戏
     */
    public void pauseGame() {
        hmcpVideoViewInterface.pauseGame();
    }

    public void restartGame(int chooseResolutionPosition) {
        hmcpVideoViewInterface.restartGame(chooseResolutionPosition);
    }

    /**
     * 设置播放端静音
     */
    public void setAudioMute(boolean mute) {
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setAudioMute(mute);
        }
    }

    /**
     * 发送Json数据到云端
     */
    public int sendJsonData(String key, JSONObject env) {
        return AtKit.sendJsonData(key, env);
    }

    /**
     * 修改游戏参数
     */
    public int modifyGameOption(JSONObject params) {
        return AtKit.modifyGameOption(params);
    }

    /**
     * 退出排队
     */
    public void leaveQueue() {
        // The leave runs through AtKit.post, so this returns at once.
        AtKit.post(() -> {
            doLeaveQueue();
        });
    }

    /**
     * Marks the leave in Constants, asks AtKit to leave the queue, then stops the game and reports
     * status 2111122 whatever leaveQueue returned; that return value is only logged.
     */
    private void doLeaveQueue() {
        Constants.startLeaveQueue = true;
        LogUtils.d("leaveQueue start");
        long t6 = System.currentTimeMillis();
        LogUtils.d("leaveQueue end ret: " + AtKit.leaveQueue() + ". use time: " + (System.currentTimeMillis() - t6));
        AtKit.stopGame(0);
        LogUtils.d("leaveQueue stopGame");
        if (playerListener != null) {
            int code = 2111122;
            String msg = ErrorInfo.getErrorMessage(code);
            String callbackData = StatusCallbackUtil.getCallbackData(code, msg);
            playerListener.privilioPlayerStatusCallback(callbackData);
        }
    }


    /**
     * 发送文字到云主机
     */
    public void sendTextMessage(String textMessage) {
        // Null or empty text is ignored; other text is sent as UTF-8 bytes, so a single Chinese
        // character takes three bytes.
        if (TextUtils.isEmpty(textMessage)) {
            return;
        }
        int result = AtKit.sendTextMessage(textMessage.getBytes(StandardCharsets.UTF_8));
        LogUtils.d("sendTextMessage textMessage: " + textMessage + " result: " + result);
    }

    /**
     * 设置上下文
     */
    public void setAttachContext(Context context) {
        if (hmcpVideoViewInterface == null) {
            return;
        }
        hmcpVideoViewInterface.setAttachContext(context);
    }

    /**
     * 外设输入模式的拦截器
     *
     * @param isExternalInputBlocked true - 拦截输入, false - 放行输入
     */
    public void externalInputBlocker(boolean isExternalInputBlocked) {
        if (null == hmcpVideoViewInterface) {
            return;
        }
        hmcpVideoViewInterface.externalInputBlocker(isExternalInputBlocked);
    }

    /**
     * 展开键盘编辑器
     */
    public void openKeyboardEditor(String deviceType, int mode, OnKeyboardEditListener listener) {
        if (null != hmcpVideoViewInterface) {
            hmcpVideoViewInterface.openKeyboardEditor(deviceType, mode, listener);
        }
    }

    /**
     * 切换存档配置
     */
    public void switchArchiveDisplayConfig(String rullOption) {
        // Wraps the option as a key/value pair for modifyGameOption; the result code is not
        // returned to the caller.
        JSONObject params = new JSONObject();
        try {
            params.put("key", "switchArchiveDisplayConfig");
            params.put("value", rullOption);
            modifyGameOption(params);
            LogUtils.e("switchArchiveDisplayConfig:" + params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择是否保存旧存档
     */
    public int whetherSaveArchive(boolean whether, String productNumber) {
        // A JSONException only prints its trace; the partly filled object is still sent, and
        // AtKit's code is returned.
        JSONObject root = new JSONObject();
        try {
            root.put("isSaveArchive", whether);
            root.put("productNumber", productNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int ret = AtKit.whetherSaveArchive(root);
        LogUtils.d("whetherSaveArchive root: " + root + ". result: " + ret);
        return ret;
    }

    /**
     * 切换存档
     */
    public int switchGameArchive(String productNumber, String archiveUrl, boolean isPreviousArchiveSaved, String archiveId, boolean isSaveArchive) {
        // Same pattern as whetherSaveArchive: all five fields go into one JSON object, and the
        // AtKit result code is returned unchanged.
        JSONObject root = new JSONObject();
        try {
            root.put("productNumber", productNumber);
            root.put("archiveUrl", archiveUrl);
            root.put("isPreviousArchiveSaved", isPreviousArchiveSaved);
            root.put("archiveId", archiveId);
            root.put("isSaveArchive", isSaveArchive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int ret = AtKit.switchGameArchive(root);
        LogUtils.d("switchGameArchive. root: " + root + ". result: " + ret);
        return ret;
    }

    /**
     * 恢复游戏进程可操作状态
     */
    public void resumeGameProcess() {
        // The result is logged and also passed to Log.resumeGameProcess, but it is not returned.
        int result = AtKit.resumeGameProcess();
        LogUtils.d("resumeGameProcess. result: " + result);
        com.media.atkit.utils.Log.resumeGameProcess(result);
    }

    /**
     * 增加虚拟键盘的显示接口
     */
    public void setVirtualDeviceType(VirtualOperateType deviceType) {
        // NONE hides both controls; each other type only shows its own control, so switching from
        // keyboard to stick does not hide the keyboard here.
        if (deviceType == VirtualOperateType.NONE) {
            setVirtualKeyboardShown(false);
            setVirtualStick(false);
        } else if (deviceType == VirtualOperateType.VIRTUAL_KEYBOARD) {
            setVirtualKeyboardShown(true);
        } else if (deviceType == VirtualOperateType.VIRTUAL_STICK_XBOX) {
            setVirtualStick(true);
        }
    }

    /**
     * 增加虚拟键盘的显示接口, 显示的同时可以切换皮肤
     */
    public void setVirtualDeviceType(VirtualOperateType deviceType, String roleId) {
        // Types other than the three checked do nothing; showing passes roleId along to the view.
        if (deviceType == VirtualOperateType.NONE) {
            setVirtualKeyboardShown(false);
            setVirtualStick(false);
        } else if (deviceType == VirtualOperateType.VIRTUAL_KEYBOARD) {
            // 显示键盘并切换皮肤
            hmcpVideoViewInterface.showVirtualKeyboard(true, roleId);
        } else if (deviceType == VirtualOperateType.VIRTUAL_STICK_XBOX) {
            hmcpVideoViewInterface.showVirtualStick(true, roleId);
        }
    }

    /**
     * 是否拉伸渲染画面
     */
    public void setRenderStretch(boolean isStretch) {
        if (null == hmcpVideoViewInterface) {
            return;
        }
        hmcpVideoViewInterface.setRenderStretch(isStretch);
    }

    /**
     * 键盘开关
     */
    public void switchKeyboard(boolean isOpen) {
        hmcpVideoViewInterface.switchKeyboard(isOpen);
    }

    private void setVirtualStick(boolean isShown) {
        hmcpVideoViewInterface.showVirtualStick(isShown);
    }

    private void setVirtualKeyboardShown(boolean isShown) {
        hmcpVideoViewInterface.showVirtualKeyboard(isShown);
    }

    /**
     * 获取时间差和视频延迟
     */
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        // Reads from the current view; before any play, it asks the placeholder.
        VideoDelayInfo info = hmcpVideoViewInterface.getClockDiffVideoLatencyInfo();
        return info;
    }

    /**
     * 设置全键盘透明度
     */
    public void setFullKeyboardAlphaProgress(float scale, float lossRate) {
        if (null != hmcpVideoViewInterface) {
            hmcpVideoViewInterface.setFullKeyboardAlphaProgress(scale, lossRate);
        }
    }

    public void setFullKeyboardListener(OnFullKeyboardListener listener) {
        if (null != hmcpVideoViewInterface) {
            hmcpVideoViewInterface.setFullKeyboardListener(listener);
        }
    }

    /**
     * 获取全键盘状态
     */
    public boolean getFullKeyboardState() {
        if (null != hmcpVideoViewInterface) {
            // The view reports an int, and only 1 counts as open, so 0, 2 or any other value gives
            // false.
            return hmcpVideoViewInterface.getFullKeyboardState() == 1;
        }
        return false;
    }

    public void setFullKeyboardState(boolean isOpen) {
        if (null != hmcpVideoViewInterface) {
            hmcpVideoViewInterface.setFullKeyboardState(isOpen);
        }
    }

    public void setFullKeyboardKeyTextSize(float scale) {
        if (null != hmcpVideoViewInterface) {
            hmcpVideoViewInterface.setFullKeyboardKeyTextSize(scale);
        }
    }

    public void setFullKeyboardCustomButtonText(String keyText) {
        if (null != hmcpVideoViewInterface) {
            hmcpVideoViewInterface.setFullKeyboardCustomButtonText(keyText);
        }
    }

    public void cmdToCloud(HMInputOpData opData) {
        if (null != hmcpVideoViewInterface) {
            hmcpVideoViewInterface.cmdToCloud(opData);
        }
    }

    public void cmdToCloud2(HMInputOpData opData) {
        if (null != hmcpVideoViewInterface) {
            hmcpVideoViewInterface.cmdToCloud2(opData);
        }
    }

    /**
     * 点击反馈
     */

    public void enableTouchFeedback(boolean show) {
        if (null != hmcpVideoViewInterface) {
            hmcpVideoViewInterface.enableTouchFeedback(show);
        }
    }

    /**
     * 当前点击反馈是否可用
     */

    public boolean isTouchFeedbackEnabled() {
        if (null != hmcpVideoViewInterface) {
            return hmcpVideoViewInterface.isTouchFeedbackEnabled();
        }
        return false;
    }

    /**
     * 设置render缩放算法
     */
    public void setScalingType(RendererCommon.ScalingType scalingType) {
        if (null != hmcpVideoViewInterface) {
            hmcpVideoViewInterface.setScalingType(scalingType);
        }
    }

    /**
     * 设置触摸移动偏移
     */
    public void touchMoveOffset(int x, int y) {
        if (null == hmcpVideoViewInterface) {
            return;
        }
        hmcpVideoViewInterface.touchMoveOffset(x, y);
    }

    /**
     * 设置UserInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        // Null is rejected with IllegalArgumentException rather than clearing the stored info;
        // valid info goes to the current view and the log manager, and is kept for the next play.
        if (userInfo == null) {
            throw new IllegalArgumentException("UserInfo is null");
        }
        this.userInfo = userInfo;
        if (hmcpVideoViewInterface != null) {
            hmcpVideoViewInterface.setUserInfo(userInfo);
        }
        PriviLioESLogManage.getInstance().setUserInfo(userInfo);
    }

    public void setExtraData(IntentExtraData intentExtraData) {
        this.intentExtraData = intentExtraData;
    }

    public void setStopGameListener(StopGameStatusListener listener) {
        AtKit.setStopGameListener(listener);
    }

    public String getPlayToken() {
        return AtKit.getPlayToken();
    }

    /**
     * 拦截系统返回事件
     *
     * @param activity Activity
     */
    public void interceptBackForGamepad(Activity activity) {
        if (null == activity) {
            return;
        }
        // On API 33 and later, a callback at priority 0 that only logs is registered, so back
        // events go to it instead of the default handling; earlier versions do nothing.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(0, BaseVideoView::onGamepadBackIntercepted);
        }
    }

    private static void onGamepadBackIntercepted() {
        LogUtils.d("interceptBackForGamepad: 拦截掌机系统返回事件");
    }

    /**
     * 调用jumpQueue 接口排队
     */
    public int jumpQueue(int flag) {
        // Delegates with an empty payJson, which the two-argument form treats as absent.
        return jumpQueue(flag, "");
    }

    /**
     * 调用jumpQueue 接口排队，带payJson
     */
    public int jumpQueue(int flag, String payJson) {
        LogUtils.d("jumpQueue flag: " + flag);
        LogUtils.d("jumpQueue protoData: " + payJson);
        JSONObject root = new JSONObject();
        try {
            root.put("flag", flag);
            // protoData is added only for non-empty text; for example, jumpQueue(2, "") sends
            // {"flag":2}.
            if (!TextUtils.isEmpty(payJson)) {
                root.put("protoData", payJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("jumpQueue root: " + root);
        return AtKit.jumpQueue(root);
    }

    /**
     * Restarts on the calling thread through the same checks as a fresh play, so a reconnect
     * during an unfinished stop is refused with 2111119. The passed JSON object itself is changed.
     */
    @Override
    public void onReconnect(JSONObject reconnectData) {
        LogUtils.e("onReconnect reconnectData");
        try {
            // renewDevice is set on the given data before restarting. Passing isReconnect as true
            // keeps obnodexNeedRetryConnect.
            reconnectData.put("renewDevice", true);
            startPlay(reconnectData, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazy creation with a double check under a lock on ViewFactoryImp.class; the factory then
     * lives as long as this view.
     */
    private IViewFactory getViewFactory() {
        if (viewFactory == null) {
            synchronized (ViewFactoryImp.class) {
                if (viewFactory == null) {
                    viewFactory = new ViewFactoryImp();
                }
            }
        }
        return viewFactory;
    }

}
