/*
 * Hosts the cloud-game video view. It turns local touch, mouse, key, gamepad and on-screen
 * controller input into AtKit or SDK calls for the remote machine, and it turns PriviLioManager
 * callbacks into status strings or control-permission calls for the embedding app. Key events go
 * through onKeyDown/onKeyUp and handleKeyDown/handleKeyUp, which build pooled HMInputOpData
 * batches; cmdToCloud passes each batch to dispatchOpList, and that routes every op to a mouse,
 * keyboard or gamepad send. Gamepad fields build up in one shared OpXinputData, so each pad report
 * carries the whole current state. Sending needs setSdkObject to have been called first, and
 * controllerHandler exists only between attach and detach from the window.
 */
package com.media.atkit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privilio.gamepad.NvConnection;
import com.privilio.gamepad.input.ControllerHandler;
import com.privilio.keyboard.ATVirInputKBDialog;
import com.privilio.keyboard.sa.GameController;
import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.IGamepadTouchDelegate;
import com.privilio.keyboard.sa.constants.AppVirtualOperateType;
import com.privilio.keyboard.sa.constants.GameConstants;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.edit.KeyboardEditActivity;
import com.privilio.keyboard.sa.edit.OnKeyboardEditListener;
import com.privilio.keyboard.sa.model.ControllerInfo;
import com.privilio.keyboard.sa.utils.AssetHelper;
import com.privilio.keyboard.textkeyboard.DLKeyboardViewListener;
import com.media.atkit.beans.Control;
import com.media.atkit.beans.ControlInfo;
import com.media.atkit.beans.GameInfo;
import com.media.atkit.beans.OpXinputData;
import com.media.atkit.beans.ResolutionChanged;
import com.media.atkit.beans.ResolutionInfo;
import com.media.atkit.beans.UserInfo;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.atkit.beans.VirtualOperateType;
import com.media.atkit.beans.X86TouchConfig;
import com.media.atkit.business.ResourceManager;
import com.media.atkit.enums.ScreenOrientation;
import com.media.atkit.enums.TouchMode;
import com.media.atkit.fps.FpsWhitelistManager;
import com.media.atkit.key.HmToVirtualKey;
import com.media.atkit.listeners.ActionLayerListener;
import com.media.atkit.listeners.PriviLioManagerListener;
import com.media.atkit.listeners.PriviLioPlayerListener;
import com.media.atkit.listeners.FrameCaptureCallback;
import com.media.atkit.listeners.IRenderViewBase;
import com.media.atkit.listeners.IStreamModel;
import com.media.atkit.listeners.OnContronListener;
import com.media.atkit.listeners.OnFullKeyboardListener;
import com.media.atkit.listeners.OnGamePadDataListener;
import com.media.atkit.listeners.OnKeyEventListenerImp;
import com.media.atkit.listeners.OnKeyEventListenerImp2;
import com.media.atkit.listeners.OnRockerOperationListenerImp;
import com.media.atkit.listeners.OnRockerOperationListenerImp2;
import com.media.atkit.proto.GSSDK;
import com.media.atkit.rtc.widgets.IRenderView;
import com.media.atkit.utils.ActivityUtils;
import com.media.atkit.utils.ControlInfoUtils;
import com.media.atkit.utils.CursorUtils;
import com.media.atkit.utils.ErrorInfo;
import com.media.atkit.utils.GamePadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.media.atkit.utils.HMInputOpDataPool;
import com.media.atkit.utils.HMOneInputOPDataPool;
import com.media.atkit.utils.HmInputDeviceManager;
import com.media.atkit.utils.Log;
import com.blankj.utilcode.util.LogUtils;
import com.media.atkit.utils.MainThreadExecutor;
import com.media.atkit.utils.StatusCallbackUtil;
import com.media.atkit.utils.TouchUtil;
import com.media.atkit.utils.VibrateUtils;
import com.media.sdk.CursorData;
import com.media.sdk.GamePadData;
import com.media.sdk.InputDevice;
import com.media.sdk.KeyboardData;
import com.media.sdk.SdkObject;
import com.media.sdk.webrtc.RendererCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One FrameLayout holds three things: the cursor ImageView on non-TV builds, the GameController
 * overlay, and whatever render view a subclass adds. It also serves as the ActionLayerListener for
 * the overlay's listeners and as the NvConnection for ControllerHandler.
 */
public class AbsIjkVideoView extends FrameLayout implements IPriviLioVideoView, ActionLayerListener, NvConnection {
    public static final String TAG = AbsIjkVideoView.class.getSimpleName();

    /**
     * Records which overlay addVirtualDevice should restore. Each show or set call writes it
     * before checking gameController, so the request is kept even when no overlay exists. An empty
     * config leaves the value set too, except in showVirtualKeyboard, which resets it to NONE.
     */
    public VirtualOperateType mDefaultOperateType;

    /**
     * Created in onAttachedToWindow, then destroyed and nulled in onDetachedFromWindow. Every user
     * checks it for null, so controller buttons and sticks reach it only while the view is
     * attached.
     */
    private ControllerHandler controllerHandler;

    //virtual keyboard
    private GameController gameController;

    /**
     * Assigned only through setSdkObject. While it is null, dispatchOpList, both sendMouse
     * overloads, sendMouseEvent and sendLMouseClick return at once, and nothing reaches the cloud.
     */
    protected SdkObject m_sdk_obj;
    /**
     * onDestroy and setRender call it with no null check, so it must be assigned before either one
     * runs.
     */
    protected IStreamModel streamModel;
    /**
     * Assigned by setRenderView. onFirstFrame reads its measured size on non-TV builds without a
     * check. setRenderStretch, frameCapture and setScalingType skip their call while it is null.
     */
    public IRenderView mRenderView;

    /**
     * Holds the last JSON that showVirtualKeyboard(boolean, String) shown with at least one key.
     * showVirtualKeyboard(boolean) replays it, and does nothing while it is still empty.
     */
    private String virtualKeyboardConfig = "";

    //default background
    protected int verticalBackground = -1;

    /**
     * Replaced by each createKeyboardDialog call and kept after dismissal. The setFullKeyboard*
     * setters therefore still reach the last dialog, while getFullKeyboardState returns 1 only
     * while that dialog is showing.
     */
    private ATVirInputKBDialog keyboardDialog;
    private OnFullKeyboardListener fullKeyboardListener;
    private OnGamePadDataListener gamePadDataListener;

    /**
     * Time of the first global-layout callback after the first frame. The listener added in
     * onFirstFrame removes itself when a later callback comes more than 1200 ms after this time.
     * Nothing in this class resets it.
     */
    private long layoutStartTime = 0L;

    /**
     * Both pools lend op objects for a single send. A caller fills an HMInputOpData with
     * HMOneInputOPData items, calls cmdToCloud, and releases both only after that returns, because
     * dispatchOpList reads the list synchronously.
     */
    private final HMInputOpDataPool inputOpDataPool = new HMInputOpDataPool();
    private final HMOneInputOPDataPool oneInputOpDataPool = new HMOneInputOPDataPool();

    /**
     * The current control-permission list. A successful powerQuery (num == 0) replaces it, and
     * distributeControlPermit replaces it with the caller's list. Listeners always get deep
     * copies, so they cannot change this list.
     */
    List<ControlInfo> controlInfoList = null;

    /**
     * Down time of the last key-down from a standard gamepad button; it starts at -1. A synthetic
     * key with the same down time counts as a copy of that press and is swallowed in both
     * onKeyDown and onKeyUp, because a release keeps its press's down time.
     */
    private long lastGamepadDownTime = -1;

    /**
     * Gamepad state shared by every XInput op, from keys, the overlay and controllers alike. Each
     * op overwrites one field, and sendGamePadState sends all fields, so a report repeats the last
     * value of every field the batch did not touch.
     */
    private OpXinputData xinputData = new OpXinputData();
    private boolean isTv;
    private boolean isPsp;
    private Bundle bundle;
    /**
     * A 40 by 40 view that the constructor adds only on non-TV builds, so it stays null on TV.
     */
    public ImageView mCursorImageView;
    public TouchUtil mTouchUtil;
    protected String mUid;
    protected String mAppName;
    protected String mStreamType;
    protected String mAppChannel;
    protected int mAppId;
    protected long mHPlayTime;
    protected int mPriority;
    protected OnContronListener mOnContronListener;
    /**
     * setOrientationInit sets this field and mOrientationOrigin to the same value;
     * getScreenOrientation returns this one.
     */
    protected ScreenOrientation mOrientation;
    public PriviLioPlayerListener mListener;
    protected ScreenOrientation mOrientationOrigin;
    protected UserInfo mUserInfo;
    /**
     * True between onStop and the next onStart.
     */
    protected boolean isBackground;
    protected Context mAttachContext;

    /**
     * The mute the user chose through setAudioMute. onResume and restartGame turn sound back on
     * only while it is false. onPause mutes without changing it.
     */
    protected boolean isAudioMute = false;
    /**
     * When true, onKeyDown, onKeyUp and onGenericMotionEvent skip all handling here and return the
     * FrameLayout result. Touch events and the overlay are not affected.
     */
    private boolean externalInputBlocked;
    /**
     * Per-game settings parsed in onGameInfo, or null when the reply has no data object.
     * onCursorData and setMouseSensitivity read it.
     */
    private GameInfo gameInfo;
    /**
     * Last value from the manager's onVideoDelayInfo, returned as is by
     * getClockDiffVideoLatencyInfo; null until the first report.
     */
    private VideoDelayInfo videoDelayInfo = null;

    public AbsIjkVideoView(Context context) {
        this(context, null);
    }

    /**
     * mTouchUtil must exist before addVirtualDevice, because the overlay's touch delegate forwards
     * to it. Only non-TV builds get the cursor view and touch binding. This view also becomes the
     * PriviLioManager listener.
     */
    public AbsIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isTv = Constants.IS_TV;
        isPsp = Constants.IS_PSP;
        externalInputBlocked = false;
        mTouchUtil = new TouchUtil();
        // Pointer-capture events from TouchUtil end in onCapturedPointer, which reports status 103
        // and does not read the event.
        mTouchUtil.setOnCapturedPointerListener(this::onCapturedPointer);
        controlInfoList = new ArrayList<>();
        // TV builds skip both setView and the cursor view. onTouchEvent also hands TV touches to
        // FrameLayout, so touch-to-mouse mapping runs only on other builds.
        if (!isTv) {
            mTouchUtil.setView(this);
            if (mCursorImageView == null) {
                mCursorImageView = new ImageView(context);
                addView(mCursorImageView);
                // addView has already given the cursor view FrameLayout params, so the cast holds;
                // only the size is changed, to 40 by 40 pixels.
                FrameLayout.LayoutParams cursorLayoutParams = (FrameLayout.LayoutParams) mCursorImageView.getLayoutParams();
                cursorLayoutParams.height = 40;
                cursorLayoutParams.width = 40;
                mCursorImageView.setLayoutParams(cursorLayoutParams);
                mCursorImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        }
        gameInfo = null;
        // The constructor runs this while mDefaultOperateType is still null, so addVirtualDevice
        // takes its branch that hides the overlay.
        addVirtualDevice();
        // Registers one anonymous listener on the shared PriviLioManager instance, replacing any
        // earlier one. Each callback turns a manager event into a call on mListener or
        // mOnContronListener, and checks that target for null each time because either may not be
        // set yet.
        PriviLioManager.getInstance().setListener(new PriviLioManagerListener() {
            @Override
            public void onEventNotification(int type, String data) {
                LogUtils.d("onEventNotification data: " + data);
                if (mListener != null) {
                    // getCallbackData packs the event type and its data into the single string the
                    // app callback takes; every status path below uses it the same way.
                    String callbackDataStr = StatusCallbackUtil.getCallbackData(type, data);
                    mListener.privilioPlayerStatusCallback(callbackDataStr);
                }
            }

            @Override
            public void onResolutionChanged(ResolutionChanged resolutionChanged) {
                // Only non-TV builds pass the new stream size to TouchUtil, as floats; for
                // example, 1280 by 720 becomes 1280.0f by 720.0f.
                if (!isTv) {
                    int width = resolutionChanged.getWidth();
                    int height = resolutionChanged.getHeight();
                    if (mTouchUtil != null) {
                        mTouchUtil.setFrameSize(1.0f * width, 1.0f * height);
                    }
                }
            }

            @Override
            public void onDisconnect() {
                if (mListener != null) {
                    String callbackDataStr = StatusCallbackUtil.getCallbackData(3, "");
                    LogUtils.e("PlayerStatus callback: " + callbackDataStr);
                    mListener.privilioPlayerStatusCallback(callbackDataStr);
                }
            }

            @Override
            public void gameReady() {
                if (mListener != null) {
                    String callbackDataStr = StatusCallbackUtil.getCallbackData(2111128, ErrorInfo.getErrorMessage(2111128));
                    mListener.privilioPlayerStatusCallback(callbackDataStr);
                }
            }

            @Override
            public void gameStartClose() {
                if (mListener != null) {
                    String callbackDataStr = StatusCallbackUtil.getCallbackData(2111129, ErrorInfo.getErrorMessage(2111129));
                    mListener.privilioPlayerStatusCallback(callbackDataStr);
                }
            }

            @Override
            public void onVideoDelayInfo(VideoDelayInfo videoDelayInfo) {
                setVideoDelayInfo(videoDelayInfo);
            }

            @Override
            public void onPlayError(int errCode, String errMessage) {
                LogUtils.d("onPlayError code: " + errCode + " msg: " + errMessage);
                // Logged through the local Log helper before the app callback, so the error is
                // recorded even with no listener set.
                Log.onPlayError("playError", errCode, errMessage);
                if (mListener != null) {
                    String callbackDataStr = StatusCallbackUtil.getCallbackData(errCode, errMessage);
                    mListener.privilioPlayerStatusCallback(callbackDataStr);
                }
            }

            @Override
            public void onConnecting() {

            }

            @Override
            public void onConnected() {
                if (mListener != null) {
                    String callbackDataStr = StatusCallbackUtil.getCallbackData(2, "");
                    mListener.privilioPlayerStatusCallback(callbackDataStr);
                }
            }

            @Override
            public void onCursorInfo(CursorData cursorData) {
                onCursorData(cursorData);
            }

            @Override
            public void onCursorPos(int x, int y) {
                AbsIjkVideoView.this.onCursorPos(x, y);
            }

            @Override
            public void pinCodeResult(int code, String open, String pinCode, int expireTime) {
                if (mOnContronListener != null) {
                    // A code of 0 counts as success and gives the listener true with "success..";
                    // any other code gives false with "failed..". The open flag and pin code pass
                    // through unchanged.
                    if (code == 0) {
                        mOnContronListener.pinCodeResult(true, open, pinCode, "success..");
                    } else {
                        mOnContronListener.pinCodeResult(false, open, pinCode, "failed..");
                    }
                }
            }

            @Override
            public void powerChange(int num) {
                if (mOnContronListener != null) {
                    // The listener gets a deep copy of the list as it is before the refresh. The
                    // flag and query that follow make the next powerQuery refresh controlInfoList
                    // without also calling controlQuery.
                    List<ControlInfo> copy = ControlInfoUtils.deepCopy(controlInfoList);
                    mOnContronListener.controlDistribute(num == 0, copy);
                }

                // This flag must be set before controlPowerQuery is sent, so the matching
                // powerQuery reply can see it.
                Constants.POWER_CHANGE_QUERY = true;
                LogUtils.e("powerChange - controlPowerQuery");
                AtKit.controlPowerQuery(new JSONObject());
            }

            @Override
            public void powerQuery(int num, JSONArray array) {
                // The flag is read and cleared together, so only the first reply after a
                // powerChange is taken as its follow-up.
                boolean fromPowerChange = Constants.POWER_CHANGE_QUERY;
                Constants.POWER_CHANGE_QUERY = false;
                if (mOnContronListener != null) {
                    List<ControlInfo> queryList = new ArrayList<>();
                    // Only num == 0 replaces the list, and each array element goes through Gson
                    // into one ControlInfo. For any other num the old list stays and is reported
                    // unchanged. The array must be non-null when num is 0.
                    if (num == 0) {
                        int len = array.length();
                        for (int i = 0; i < len; i++) {
                            ControlInfo info = GsonUtils.fromJson(array.optJSONObject(i).toString(), ControlInfo.class);
                            queryList.add(info);
                        }

                        controlInfoList.clear();
                        controlInfoList.addAll(queryList);
                    }

                    // When the query came from powerChange, only a log line is written here. The
                    // flag is cleared for every reply. The else branch reports the query.
                    if (fromPowerChange) {
                        LogUtils.d("power change query");
                    } else {
                        List<ControlInfo> copy = ControlInfoUtils.deepCopy(controlInfoList);
                        mOnContronListener.controlQuery(num == 0, copy, "failed");
                    }
                }
            }

            @Override
            public void playBack(String rtmpUrl) {
                if (mListener != null) {
                    String callbackDataStr = StatusCallbackUtil.getCallbackData(106, rtmpUrl);
                    mListener.privilioPlayerStatusCallback(callbackDataStr);
                }
            }

            @Override
            public void play(String rtmpUrl) {
                // startLiving runs before status 104 is reported. It returns quietly when there is
                // no play token, and the status is still sent.
                startLiving();
                if (mListener != null) {
                    String callbackDataStr = StatusCallbackUtil.getCallbackData(104, rtmpUrl);
                    mListener.privilioPlayerStatusCallback(callbackDataStr);
                }
            }

            @Override
            public void onQueueInfo(int avgTime, int position, int waitingUser, int totalUser) {
                if (mListener != null) {
                    try {
                        // Packs the queue figures under four keys. For example, avgTime 30 and
                        // position 2 give "avg_time":30 and "ranking":2, and the object is sent as
                        // status 13.
                        JSONObject object = new JSONObject();
                        object.put("avg_time", avgTime);
                        object.put("ranking", position);
                        object.put("waitingPeople", waitingUser);
                        object.put("waitingTotalNum", totalUser);
                        String callbackDataStr = StatusCallbackUtil.getCallbackData(13, object.toString());
                        mListener.privilioPlayerStatusCallback(callbackDataStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPlayErrorStop(int errCode, String errMessage) {
                LogUtils.d("onPlayErrorStop stop code: " + errCode + " msg: " + errMessage);
                Log.onPlayError("playErrorStop", errCode, errMessage);
                if (mListener != null) {
                    // onPlayError sends a status string, but this path calls onPlayerError
                    // directly with the code and message.
                    mListener.onPlayerError(errCode, errMessage);
                }
            }

            @Override
            public void onTimeoutWarning() {
                if (mListener != null) {
                    String callbackDataStr = StatusCallbackUtil.getCallbackData(107, "");
                    mListener.privilioPlayerStatusCallback(callbackDataStr);
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach builds a new handler bound to the current context, with this view as its
        // NvConnection.
        controllerHandler = new ControllerHandler(getContext(), this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The keyboard dialog is dismissed before the handler is torn down, so it does not outlive
        // the view's window.
        dismissKeyboardDialog();
        if (controllerHandler != null) {
            controllerHandler.destroy();
        }
        controllerHandler = null;

        // Clearing the context makes getCurActOrNull fall back to ActivityUtils later.
        mAttachContext = null;
        // TouchUtil is released here, and onAttachedToWindow does not create a new one; a view
        // that is attached again keeps the released instance.
        mTouchUtil.release();
    }

    /**
     * getMouseMode, getMouseMoveRatio, setMouseMode and setMouseMoveRatio all return 0, and the
     * setters ignore their argument. Pointer behaviour is set through setTouchMode instead.
     */
    @Override
    public int getMouseMode() {
        return 0;
    }

    @Override
    public int getMouseMoveRatio() {
        return 0;
    }

    @Override
    public int setMouseMode(int i) {
        return 0;
    }

    @Override
    public int setMouseMoveRatio(int ratio) {
        return 0;
    }

    /**
     * 播放视频
     */
    @Override
    public void play() {
        //实现类实现
    }

    @Override
    public void pauseGame() {
        //实现类实现
    }


    /**
     * Both startPlay overloads and both release overloads have empty bodies in this class.
     */
    @Override
    public void startPlay() {

    }

    @Override
    public void startPlay(boolean isReconnect) {

    }

    @Override
    public void release() {

    }

    @Override
    public void release(String sessionId) {

    }

    @Override
    public void onGamePadData(int clientId, GamePadData gamePadData) {
        // Gamepad data is passed on only when a listener has been set through
        // setGamePadDataListener.
        if (gamePadDataListener != null) gamePadDataListener.onGamePadData(clientId, gamePadData);
    }

    @Override
    public void onCursorData(CursorData cursorInfo) {
        // TV builds ignore cursor updates entirely, including the id-2 status report.
        if(isTv){
            return;
        }
        // A cursor with id 2 reports status 108 before any shape handling, even when that cursor
        // is hidden.
        if (cursorInfo.id == 2 && mListener != null){
            String callbackDataStr = StatusCallbackUtil.getCallbackData(108, "");
            mListener.privilioPlayerStatusCallback(callbackDataStr);
        }
        // 1. 更新远程光标形状
        boolean hide = cursorInfo.hide;
        // Only a bitmap that parses replaces the cursor shape; a null result keeps the previous
        // one.
        Bitmap cursorBitmap = CursorUtils.parseCursorBitmap(cursorInfo);
        if (cursorBitmap != null) {
            mTouchUtil.setCursorBitmap(cursorBitmap);
        }

        // Sets visibility from hide first. Later steps can override it, and the last
        // setIsShowMouse call in this method wins.
        setMouseType(hide ? 9 : 1);

        // For type 2, visibility stays as set above. If the game's vKeyboard is "Y" and the SDK
        // object is set, the full keyboard opens and a left click follows after 1000 ms. Any other
        // type sets visibility from hide again.
        if (cursorInfo.type == 2) {
                if (gameInfo != null && m_sdk_obj != null) {
                    if (Objects.equals(gameInfo.getVKeyboard(), "Y")) {
                        MainThreadExecutor.runOnMainThreadDelayed(this::showKeyboardAndClickLeft, 1000);
                    }
                }
        } else {
            mTouchUtil.setIsShowMouse(!hide);
        }


        // With gameInfo set, three overrides apply in order. cursorHiddle "Y" hides a visible
        // type-0 cursor. mouseModule 1 forces absolute positions and 9 forces relative ones, while
        // other values leave the mode alone. localCursor "Y" hides the cursor in every case.
        if (gameInfo != null) {
            String cursorHiddle = gameInfo.getCursorHiddle();
            if (!TextUtils.isEmpty(cursorHiddle)) {
                if (cursorHiddle.equals("Y")) {
                    if (cursorInfo.type == 0) {
                        if (!hide) {
                            setMouseType(9);
                        }
                    }
                }
            }
            String localCursor = gameInfo.getLocalCursor();
            int mouseModule = gameInfo.getMouseModule();
            // 根据 mouseModule 强制使用绝对坐标或相对坐标
            if (mouseModule == 1) {
                mTouchUtil.setForceAbsoluteMode(Boolean.TRUE);
                LogUtils.i("localCursor=Y, mouseModule=1: hide cursor, use absolute position");
            } else if (mouseModule == 9) {
                mTouchUtil.setForceAbsoluteMode(Boolean.FALSE);
                LogUtils.i("localCursor=Y, mouseModule=9: hide cursor, use relative position");
            }
            // localCursor=Y 时强制隐藏光标
            if (!TextUtils.isEmpty(localCursor) && localCursor.equals("Y")) {
                mTouchUtil.setIsShowMouse(false);
            }
        }

        // 2. 获取云机鼠标偏移量（x, y）
        int offsetX = cursorInfo.x;
        int offsetY = cursorInfo.y;

        // 3. 传递偏移量到 TouchUtil（由 touchUtil 处理坐标转换）
        mTouchUtil.updateCursorOffset(offsetX, offsetY);

    }

    @Override
    public void onCursorPos(int x, int y) {
        // Turns a remote cursor position into view coordinates: divide by the TouchUtil scale,
        // then take away the offsets. For example, scale 2, x 800 and offsetX 60 give 800 / 2 =
        // 400 and 400 - 60 = 340. Both offsets are taken away whenever either one is positive.
        float scale = mTouchUtil.getScale();
        float localX = x / scale;
        float localY = y / scale;
        float offsetX = mTouchUtil.getOffsetX();
        float offsetY = mTouchUtil.getOffsetY();
        if (offsetX > 0.0F || offsetY > 0.0F) {
            localX -= offsetX;
            localY -= offsetY;
        }
        mTouchUtil.updateLocalPos(localX, localY);
    }

    @Override
    public void onDisConnect() {
        if (mListener != null) {
            String callbackDataStr = StatusCallbackUtil.getCallbackData(3, "");
            LogUtils.e("onDisConnect callback: " + callbackDataStr);
            mListener.privilioPlayerStatusCallback(callbackDataStr);
        }
    }

    @Override
    public void onSwitchResolution(int streamId) {
        // Ids outside 1 to 4 are logged and dropped by setVideoStreamDimensions.
        setVideoStreamDimensions(streamId);
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void enableTouchFeedback(boolean enable) {
        // GameConstants holds this as a static field, so the setting applies to every view that
        // reads it.
        GameConstants.touchFeedbackEnabled = enable;
    }

    @Override
    public boolean isTouchFeedbackEnabled() {
        return GameConstants.touchFeedbackEnabled;
    }

    @Override
    public void restartGame(int errCode) {
        // Only turns sound back on, and only when the user has not muted; errCode is not read.
        if (!isAudioMute) {
            unmuteAudio();
        }
    }

    public void setAttachContext(Context context) {
        // A null context does not clear the stored one. An Activity is also registered with
        // ActivityUtils so other code can find it.
        if (context != null) {
            mAttachContext = context;
        }

        if (context instanceof Activity) {
            ActivityUtils.getInstance().setAttachContext((Activity) context);
        }
    }

    @Override
    public void vibrate(KeyboardData keyboardData) {
        VibrateUtils.vibrate(keyboardData);
    }

    private void startLiving() {
        // No play token means no stream is started. The push address is a fixed prefix plus the
        // token, and the args fix the size at 1920 by 1080 with bitrates 2000 and 4000. The result
        // code is only logged.
        String playToken = PriviLioManager.getInstance().getPlayToken();
        if (TextUtils.isEmpty(playToken)) {
            return;
        }
        try {
            String rtmpUrl = "rtmp://push.live.example/live/" + playToken;
            JSONObject livingParam = new JSONObject();
            livingParam.put("roomId", "");
            livingParam.put("pushStreamAddress", rtmpUrl);
            JSONObject args = new JSONObject();
            args.put("width", 1920);
            args.put("height", 1080);
            args.put("bitrate", 2000);
            args.put("maxBitrate", 4000);
            livingParam.put("args", args);
            int r = AtKit.startLiving(livingParam);
            LogUtils.e("startLivingRoot: " + livingParam + ". result: " + r);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the live push, drops the control listener, then destroys the stream model, which
        // must already be assigned.
        LogUtils.i("AbsIjkVideoView onDestroy");
        recordLifeCycleEvent("onDestroy");
        stopLiving();
        mOnContronListener = null;
        streamModel.onDestroy();
    }

    @Override
    public void onStart() {
        recordLifeCycleEvent("onStart");
        // onStart and onStop only log and flip isBackground.
        isBackground = false;
    }

    @Override
    public void onStop() {
        recordLifeCycleEvent("onStop");
        isBackground = true;
    }

    @Override
    public void onRestart(int time) {
        recordLifeCycleEvent("onRestart");
    }

    @Override
    public void onResume() {
        recordLifeCycleEvent("onResume");
        // Sound comes back only if the user has not muted it through setAudioMute.
        if (!isAudioMute) {
            unmuteAudio();
        }
    }

    @Override
    public void onPause() {
        recordLifeCycleEvent("onPause");
        // Mutes whatever isAudioMute says and leaves the flag alone, so onResume can restore the
        // user's choice.
        muteAudio();
    }

    public boolean checkSdkNotInit() {
        //Sdk未初始化成功
        if (!PriviLioManager.INIT_SUCCESS) {
            if (mListener != null) {
                String callbackDataStr = StatusCallbackUtil.getCallbackData(2111111, ResourceManager.getString(R.string.Error_000003));
                mListener.privilioPlayerStatusCallback(callbackDataStr);
            }
            return true;
        }
        return false;
    }

    private Activity getCurActOrNull() {
        // The attached context wins when it is an Activity. Otherwise the current activity from
        // ActivityUtils is used, and any exception there is logged and turned into null.
        Context attachContext = mAttachContext;
        if (attachContext instanceof Activity) {
            return (Activity) attachContext;
        }
        try {
            return ActivityUtils.getInstance().getCurrentActivity();
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            return null;
        }
    }

    private void stopLiving() {
        try {
            JSONObject stopLivingParam = new JSONObject();
            // Sends the same empty roomId that startLiving used, and only logs the result.
            stopLivingParam.put("roomId", "");
            int r = AtKit.stopLiving(stopLivingParam);
            LogUtils.e("stopLiving: " + stopLivingParam + ". result: " + r);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void recordLifeCycleEvent(String method) {
        LogUtils.i(TAG + " recordLifeCycleEvent: " + method);
    }

    @Override
    public void calcWindowStreamScale(int width, int height) {
        // A zero width or height, as from a view not yet measured, keeps the previous size.
        if (width != 0 && height != 0) {
            //记录调整宽高
            mTouchUtil.setWebRTCViewSize(width, height);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With input blocked, the event goes to FrameLayout without reaching any handler here.
        if(externalInputBlocked) return super.onKeyDown(keyCode, event);

        // Events are sorted in this order: standard gamepad buttons, with their down time
        // recorded; synthetic keys sharing that down time, which are swallowed; remote-control or
        // keyboard-type pads; then everything else. Every branch except the swallowed one tries
        // handleKeyDown first and falls back to super.
        if (GamePadUtils.isGamepadButton(event)) {
            // 标准 Android 手柄
            LogUtils.d("onKeyDown, 接受GamepadButton:"+event);
            // Recorded so a synthetic copy with the same down time can be dropped by the next
            // branch.
            lastGamepadDownTime = event.getDownTime();
            return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);

        } else if (event.getDownTime() == lastGamepadDownTime && GamePadUtils.isSyntheticKey(event)) {
            // 合成按键
            LogUtils.d("onKeyDown, 丢弃合成按键:"+event);
            return true;

        } else if (GamePadUtils.isFallbackKey(event)) {
            // 兜底方案：遥控器/键盘型手柄
            LogUtils.d("onKeyDown, 接受遥控器/键盘型手柄:"+event);
            return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);

        } else {
            String deviceName = "null";
            if (event.getDevice() != null) deviceName = event.getDevice().getName();
            // 其他类型
           LogUtils.d("onKeyDown, 接收到其他类型事件 deviceName:"+deviceName+" keyCode:"+keyCode+",event:"+event);
            return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
        }
    }

    private boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Keys with Android's virtual-hard-key flag return false at once, so they go to super
        // untouched.
        if ((event.getFlags() & KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            // 忽略虚拟硬件按键
            return false;
        }

        int source = event.getSource();
        // A BACK key from a mouse source is consumed here and nothing is sent; only a log line is
        // written.
        if ((source == android.view.InputDevice.SOURCE_MOUSE ||
                source == android.view.InputDevice.SOURCE_MOUSE_RELATIVE) &&
                event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            LogUtils.d(TAG,"sendMouseButtonDown MouseButtonPacket.BUTTON_RIGHT");
            return true;
        }

        boolean keyDown = false;
        // When ControllerHandler handles a game-controller button, the method returns false
        // without mapping the key below, so the key is sent only through the handler.
        if (ControllerHandler.isGameControllerDevice(event.getDevice()) && controllerHandler != null) {
            keyDown = controllerHandler.handleButtonDown(event);
        }
        LogUtils.d("onKeyDown, handleKeyDown,handled->" + keyDown);
        if (keyDown){
            return false;
        }

        // Keys that HmInputDeviceManager cannot map are dropped. A mapped key becomes a one-op
        // batch carrying the event's device id.
        HMInputOpData.HMOneInputOPData_InputOP btnType = HmInputDeviceManager.getRealInputOp(keyCode);
        if (btnType != null){
            HMInputOpData inputOpData = inputOpDataPool.get();
            HMInputOpData.HMOneInputOPData inputData = oneInputOpDataPool.get();
            inputData.inputOp = btnType;
            inputData.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
            inputOpData.opListArray.add(inputData);
            inputOpData.deviceID = event.getDeviceId();
            //发送控制指令到云机
            cmdToCloud(inputOpData);
            inputOpDataPool.release(inputOpData);
            oneInputOpDataPool.release(inputData);
        }

        // Returns false on this path too, so onKeyDown still calls super.onKeyDown after a key is
        // sent.
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(externalInputBlocked) return super.onKeyUp(keyCode, event);

        if (GamePadUtils.isGamepadButton(event)) {
            // 标准 Android 手柄
            LogUtils.d("onKeyUp, 接受GamepadButton:"+event);
            return handleKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);

        } else if (event.getDownTime() == lastGamepadDownTime && GamePadUtils.isSyntheticKey(event)) {
            // 合成按键
            LogUtils.d("onKeyUp, 丢弃合成按键:"+event);
            return true;

        } else if (GamePadUtils.isFallbackKey(event)) {        // 兜底方案：遥控器/键盘型手柄
            LogUtils.d("onKeyUp, 接受遥控器/键盘型手柄:"+event);
            return handleKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);

        } else {
            String deviceName = "null";
            if (event.getDevice() != null) deviceName = event.getDevice().getName();
            // 其他类型
           LogUtils.d("onKeyUp, 接收到其他类型事件 deviceName:"+deviceName+" keyCode:"+keyCode+",event:"+event);
            return handleKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Does the same as handleKeyDown with up states and handleButtonUp. The same filters run in
     * the same order, so a press and its release take the same path.
     */
    private boolean handleKeyUp(int keyCode, KeyEvent event) {
        if ((event.getFlags() & KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            // 忽略虚拟硬件按键
            return false;
        }

        int source = event.getSource();
        if ((source == android.view.InputDevice.SOURCE_MOUSE ||
                source == android.view.InputDevice.SOURCE_MOUSE_RELATIVE) &&
                event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            LogUtils.i("sendMouseButtonUp MouseButtonPacket.BUTTON_RIGHT");
            return true;
        }

        boolean keyUp = false;
        if (ControllerHandler.isGameControllerDevice(event.getDevice()) && controllerHandler != null) {
            keyUp = controllerHandler.handleButtonUp(event);
        }
        LogUtils.d("onKeyUp, handleKeyUp,handled->" + keyUp);
        if (keyUp) {
            return false;
        }

        HMInputOpData.HMOneInputOPData_InputOP btnType = HmInputDeviceManager.getRealInputOp(keyCode);
        if (btnType != null) {
            HMInputOpData inputOpData = inputOpDataPool.get();
            HMInputOpData.HMOneInputOPData inputData = oneInputOpDataPool.get();
            inputData.inputOp = btnType;
            inputData.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
            inputOpData.opListArray.add(inputData);
            inputOpData.deviceID = event.getDeviceId();
            //发送控制指令到云机
            cmdToCloud(inputOpData);
            inputOpDataPool.release(inputOpData);
            oneInputOpDataPool.release(inputData);
        }
        return false;
    }

    @Override
    public void cmdToCloud(HMInputOpData data) {
        // cmdToCloud and cmdToCloud2 do the same thing: a null batch, a null list or an empty list
        // is ignored; otherwise the ops go out with the batch's device id.
        if (data == null || data.opListArray == null || data.opListArray.isEmpty()) return;
        dispatchOpList(data.opListArray, data.deviceID);
    }

    @Override
    public void cmdToCloud2(HMInputOpData data) {
        if (data == null || data.opListArray == null || data.opListArray.isEmpty()) return;
        dispatchOpList(data.opListArray, data.deviceID);
    }

    private void dispatchOpList(ArrayList<HMInputOpData.HMOneInputOPData> opList, int deviceId) {
        // Ops are handled in list order. A mouse op maps to button 1, 2 or 4, with action 4 on
        // down and 3 otherwise, and then ends the loop, so any ops after it in the batch are not
        // dispatched. XInput ops only update xinputData. Any other op becomes a keyboard code
        // through HmToVirtualKey, with action 0 on down and 1 on up.
        if (m_sdk_obj == null || opList == null || opList.isEmpty()) return;
        boolean bXinputChanged = false;

        for (HMInputOpData.HMOneInputOPData data : opList) {
            if (data == null) continue;

            final HMInputOpData.HMOneInputOPData_InputOP op = data.inputOp;
            final boolean isMouse = op.isMouse();
            final boolean isXinput = op.isVirtualStick();

            if (isMouse) {
                if(op == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseButtonLeft){
                    if (data.inputState == HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown) {
                        AtKit.sendMouseData2(1, 4, 0, 0, 0); // 鼠标左键按下
                    } else {
                        AtKit.sendMouseData2(1, 3, 0, 0, 0); // 鼠标左键抬起
                    }
                }else if(op == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseButtonRight){
                    if (data.inputState == HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown) {
                        AtKit.sendMouseData2(2, 4, 0, 0, 0); // 鼠标右键按下
                    } else {
                        AtKit.sendMouseData2(2, 3, 0, 0, 0); // 鼠标右键抬起
                    }
                }else if(op == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseButtonMiddle){
                    if (data.inputState == HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown) {
                        AtKit.sendMouseData2(4, 4, 0, 0, 0); // 鼠标中键按下
                    } else {
                        AtKit.sendMouseData2(4, 3, 0, 0, 0); // 鼠标中键抬起
                    }
                }else if(op == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseWheel){
                    // Multiplication happens before the mask. For example, value 3 gives 300, and
                    // value -1 gives -100 & 0xFFFF = 65436, the 16-bit two's-complement form.
                    AtKit.sendMouseData2(100*data.value & 0xFFFF, 6, 0, 0, 0); // 鼠标滚轮滚动
                }
                break;
            } else if (isXinput) {
                switch (op) {
                    case HMOneInputOPData_InputOP_OpXinputButtons:
                        xinputData.setButtons(data.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputLeftTrigger:
                        xinputData.setLeftTrigger(data.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputRightTrigger:
                        xinputData.setRightTrigger(data.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputThumbLx:
                        xinputData.setThumbLx(data.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputThumbLy:
                        xinputData.setThumbLy(data.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputThumbRx:
                        xinputData.setThumbRx(data.value);
                        break;
                    case HMOneInputOPData_InputOP_OpXinputThumbRy:
                        xinputData.setThumbRy(data.value);
                        break;
                    default:
                        // ignore
                }
                // Set for every stick-type op, even one the switch ignores, so such a batch still
                // resends the current pad state.
                bXinputChanged = true;
            } else {
                int btnType = HmToVirtualKey.getButtonInfo(op);
                if (data.inputState == HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown) {
                    AtKit.sendKeyboardData2(btnType, 0, 0);
                    LogUtils.e("sendKeyboardData2 SDK_KEY_DOWN: " + btnType + " (" + op.name() + ")");
                } else {
                    LogUtils.e("sendKeyboardData2 SDK_KEY_UP: " + btnType + " (" + op.name() + ")");
                    AtKit.sendKeyboardData2(btnType, 1, 0);
                    // After an ESC release, the remote mouse coordinate is queried and only
                    // logged.
                    if (op == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkEscape) {
                        int mouseCoordinateRet = AtKit.getMouseCoordinate();
                        LogUtils.d("click ESC. mouseCoordinateRet: " + mouseCoordinateRet);
                    }
                }
            }
        }
        // At most one pad report is sent per batch, after all its XInput ops are applied, tagged
        // with the batch's device id.
        if(bXinputChanged){
            sendGamePadState(deviceId);
        }
    }

    private void sendGamePadState(int deviceId) {
        // Reads the whole accumulated state and sends it as buttons, left trigger, right trigger,
        // left thumb, right thumb, then the device id. The SDK result is passed to
        // Log.sendGamePadLog along with the state.
        int leftThumb = xinputData.getLeftThumb();
        int rightThumb = xinputData.getRightThumb();
        int rightTrigger = xinputData.getRightTrigger();
        int leftTrigger = xinputData.getLeftTrigger();
        int buttons = xinputData.getButtons();
        int result = m_sdk_obj.sendGamePadData(buttons, leftTrigger, rightTrigger, leftThumb, rightThumb, deviceId);
        Log.sendGamePadLog(deviceId, xinputData, result);
    }

    /**
     * Each call replaces keyboardDialog. Keys with no mapping from priviLioToHmcp2 are dropped. This
     * path does not set deviceID.
     */
    private ATVirInputKBDialog createKeyboardDialog(Context context) {
        keyboardDialog = new ATVirInputKBDialog(context);
        keyboardDialog.setDLKeyboardListener(new DLKeyboardViewListener() {
            @Override
            public void onKeyDown(int keyCode) {
                LogUtils.e("ATVirInputKBDialog onKeyDown keyCode: " + keyCode);
                HMInputOpData.HMOneInputOPData_InputOP btnType = HmToVirtualKey.priviLioToHmcp2(keyCode);
                if (btnType != null){
                    HMInputOpData inputOpData = inputOpDataPool.get();
                    // Clears whatever the pooled batch still holds before the single op is added.
                    inputOpData.opListArray.clear();
                    HMInputOpData.HMOneInputOPData inputData = oneInputOpDataPool.get();
                    inputData.inputOp = btnType;
                    inputData.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown;
                    inputOpData.opListArray.add(inputData);
                    //发送控制指令到云机
                    cmdToCloud(inputOpData);
                    inputOpDataPool.release(inputOpData);
                    oneInputOpDataPool.release(inputData);
                }
            }

            @Override
            public void onKeyUp(int keyCode) {
                LogUtils.e("ATVirInputKBDialog onKeyDown onKeyUp: " + keyCode);
                HMInputOpData.HMOneInputOPData_InputOP btnType = HmToVirtualKey.priviLioToHmcp2(keyCode);
                if (btnType != null){
                    HMInputOpData inputOpData = inputOpDataPool.get();
                    inputOpData.opListArray.clear();
                    HMInputOpData.HMOneInputOPData inputData = oneInputOpDataPool.get();
                    inputData.inputOp = btnType;
                    inputData.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                    inputOpData.opListArray.add(inputData);
                    //发送控制指令到云机
                    cmdToCloud(inputOpData);
                    inputOpDataPool.release(inputOpData);
                    oneInputOpDataPool.release(inputData);
                }
            }

            @Override
            public void onAlphaChanged(float progress) {
                // The listener is copied to a local before the null check, so the check and the
                // call see the same object.
                OnFullKeyboardListener keyboardListener = fullKeyboardListener;
                if (keyboardListener != null) {
                    keyboardListener.onAlphaChanged(progress);
                }
            }

            @Override
            public void onCustomButtonClick() {
                OnFullKeyboardListener keyboardListener = fullKeyboardListener;
                if (keyboardListener != null) {
                    keyboardListener.onCustomButtonClick();
                }
            }
        });
        return keyboardDialog;
    }

    private boolean isActivityValid(Activity activity) {
        // Rejects a null, finishing or destroyed activity, since Android cannot attach a dialog
        // window to such an activity.
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        return !activity.isDestroyed();
    }

    private HMInputOpData buildButtonOpData(int value) {
        // Uses new objects rather than the pools, so nothing needs releasing; deviceID keeps its
        // default value.
        HMInputOpData data = new HMInputOpData();
        HMInputOpData.HMOneInputOPData ymPos = new HMInputOpData.HMOneInputOPData();
        ymPos.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons;
        ymPos.value = value;
        data.opListArray.add(ymPos);
        return data;
    }

    @Override
    public void sendChangeKeyBoradData(int keyCode) {
        // keyCode goes out as the XInput button mask, with the rest of the pad state. The buttons
        // are then zeroed in xinputData without another send, so the next pad report carries no
        // buttons unless something sets them again.
        cmdToCloud(buildButtonOpData(keyCode));
        xinputData.setButtons(0);
    }

    @Override
    public void sendControllerInput(short model, short gamepadIndex, int buttonFlags, short leftTrigger, short rightTrigger, short leftStickX, short leftStickY,
                                    short rightStickX, short rightStickY,int deviceId) {
        // GamePadUtils fills pooled objects, and the device id is set afterwards. After cmdToCloud
        // has read the batch, each op goes back to its pool, then the container does.
        HMInputOpData inputData = GamePadUtils.sendGamePadData(inputOpDataPool,oneInputOpDataPool,buttonFlags,leftTrigger,rightTrigger,leftStickX,leftStickY,rightStickX,rightStickY);
        inputData.deviceID = deviceId;
        cmdToCloud(inputData);
        for (HMInputOpData.HMOneInputOPData data : inputData.opListArray) {
            oneInputOpDataPool.release(data);
        }
        inputOpDataPool.release(inputData);
    }

    @Override
    public void contronPlay(Control control, OnContronListener l) {
    }

    @Override
    public void queryControlUsers(OnContronListener l) {
        // Stores the listener, then queues the query with AtKit.post. The reply comes back later
        // through powerQuery, which calls controlQuery on whichever listener is stored by then.
        mOnContronListener = l;
        AtKit.post(AbsIjkVideoView::queryControlPower);
    }

    @Override
    public void getPinCode(OnContronListener l) {
        mOnContronListener = l;
        // The pin code comes back later through the manager's pinCodeResult callback, which uses
        // the listener stored here.
        AtKit.post(AbsIjkVideoView::queryPinCode);
    }

    @Override
    public void distributeControlPermit(List<ControlInfo> controlInfoList, OnContronListener mOnContronListener) {
        // The parameter hides the field of the same name. Device ids move from the old list into
        // the caller's list by player token before the old list is cleared; after that the old
        // entries are gone. The posted lambda sends the caller's list.
        this.mOnContronListener = mOnContronListener;

        ControlInfoUtils.updateDeviceIDsByPlayerToken(this.controlInfoList, controlInfoList);

        this.controlInfoList.clear();
        this.controlInfoList.addAll(controlInfoList);

        AtKit.post(() -> distributeControlPowers(controlInfoList));
    }

    private static void distributeControlPowers(List<ControlInfo> controlInfoList) {
        // Builds JSON of the shape {"players":[...]} through Gson, then re-parses it with org.json
        // for AtKit. A parse failure is only printed.
        Map<String, List<ControlInfo>> playersMap = Collections.singletonMap("players", controlInfoList);
        String playerJsonStr = GsonUtils.toJson(playersMap);
        try {
            JSONObject playerJsonObject = new JSONObject(playerJsonStr);
            int r = AtKit.controlPowerDistribute(playerJsonObject);
            LogUtils.d("AtKit.controlPowerDistribute controlInfos: " + playerJsonObject + ". result: " + r);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void queryPinCode() {
        int r = AtKit.getPinCode();
        LogUtils.d("AtKit.getPinCode ret: " + r);
    }

    private static void queryControlPower() {
        // Only logs the immediate return value; the actual list arrives later through powerQuery.
        LogUtils.d("AtKit.controlPowerQuery result: " + AtKit.controlPowerQuery(new JSONObject()));
    }

    @Override
    public void externalInputBlocker(boolean isBlock) {
        LogUtils.d("externalInputBlocker: " + isBlock);
        this.externalInputBlocked = isBlock;
    }

    @Override
    public void openKeyboardEditor(String info, int id, OnKeyboardEditListener listener) {
        Context context = getContext();
        // An empty info string opens nothing and does not register the listener. The listener is
        // set statically before the activity starts, so a later call replaces it.
        if (!TextUtils.isEmpty(info)) {
            // 加载当前自定义键值配置信息
            KeyboardEditActivity.setOnKeyboardEditListener(listener);
            KeyboardEditActivity.start(context, info, id);
        }
    }

    @Override
    public int setVirtualKeys(JSONObject keys) {
        // Returns 0 without reading keys.
        return 0;
    }

    @Override
    public void play(Bundle mBundle) {
        // Only the first play proceeds: once mAppName holds a value, later calls return at once.
        // The SDK init check runs after that test, so a call made before init leaves mAppName
        // empty.
        if (!TextUtils.isEmpty(mAppName)) {
            return;
        }
        if (checkSdkNotInit()) {
            return;
        }

        if (null != mBundle) {
            // playingtime may be stored as an int or a long. Bundle.getInt returns the default -1
            // for a long value, so the long path then applies. For example, 3600 as an int takes
            // the first branch, and 3600L gives -1 and then getLong 3600.
            int time = mBundle.getInt("playingtime", -1);
            if (time != -1) {
                mHPlayTime = time;
                LogUtils.d(TAG, "play time date type int");
            } else {
                LogUtils.d(TAG, "play time date type long");
                mHPlayTime = mBundle.getLong("playingtime");
            }
            mPriority = mBundle.getInt("priority");
            mAppId = mBundle.getInt("appId");
            mAppName = mBundle.getString("appName");
            mStreamType = mBundle.getString("streamType");
            mAppChannel = mBundle.getString("appChannel");
            // A missing value gives -1, and setBackground then paints this view opaque black.
            verticalBackground = mBundle.getInt("verticalBackground", -1);
            //设置背景图片
            setBackground();
            // Calls the no-argument play(), whose body is empty in this class.
            play();
        }
    }

    private static void logMouseCoordinate() {
        LogUtils.e("mouseCoordinateRet: " + AtKit.getMouseCoordinate());
    }

    private void reportFirstFrame() {
        HashMap<String, Object> mess = new HashMap<>();
        mess.put("event", "firstFrame");
        // Sends a single "firstFrame" event through PriviLioESLogManage.
        PriviLioESLogManage.getInstance().send(mess);
    }

    @Override
    public void onFirstFrame() {
        // Set before the runnable is posted, so muteAudio and unmuteAudio reach the SDK from now
        // on.
        Constants.firstFrame = true;
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!isTv) {
                    // The listener keeps refreshing the view size and the initial touch point on
                    // each layout, until a callback more than 1200 ms after the first removes it.
                    // For example, a 1920 by 1080 resolution gives the point (960, 540). A zero
                    // resolution skips the point.
                    mRenderView.getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            long now = System.currentTimeMillis();
                            // The first callback only records the start time and still measures
                            // during that same pass.
                            if (layoutStartTime == 0) {
                                layoutStartTime = System.currentTimeMillis();
                            } else {
                                if (now - layoutStartTime > 1200) {
                                    mRenderView.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    return;
                                }
                            }

                            int sh = mRenderView.getView().getMeasuredHeight();
                            int sw = mRenderView.getView().getMeasuredWidth();
                            calcWindowStreamScale(sw, sh);
                            float[] resolution = mTouchUtil.getResolution();
                            float rx = resolution[0];
                            float ry = resolution[1];
                            if (rx == 0f || ry == 0f) return;
                            int originX = (int) (rx / 2.0f);
                            int originY = (int) (ry / 2.0f);
                            Point touchPoint = new Point(originX, originY);
                            mTouchUtil.setInitPoint(touchPoint);

                        }
                    });

                    // Logs the remote mouse coordinate once, through AtKit.post.
                    AtKit.post(AbsIjkVideoView::logMouseCoordinate);
                }

                if (mListener != null) {
                    String callbackDataStr = StatusCallbackUtil.getCallbackData(102, "");
                    mListener.privilioPlayerStatusCallback(callbackDataStr);
                }

                // Takes focus so key and generic motion events reach this view's handlers.
                AbsIjkVideoView.this.setFocusable(true);
                AbsIjkVideoView.this.setFocusableInTouchMode(true);
                AbsIjkVideoView.this.requestFocus();

                Constants.obnodexNeedRetryConnect = false;
                reportFirstFrame();
            }
        });
    }


    public void setBackground() {
        // A positive resource id is applied to the parent container. If that fails, for example
        // with no parent or a parent that is not a View, this view is painted opaque black
        // instead; zero or negative ids also give black.
        if (verticalBackground > 0) {
            try {
                View container = (View) this.getParent();
                container.setBackgroundResource(verticalBackground);
                LogUtils.d(TAG, "setVerticalBackground setBackgroundResource:" + verticalBackground);
            } catch (Exception e) {
                LogUtils.d(TAG, "setVerticalBackground exception:" + e);
                this.setBackgroundColor(Color.parseColor("#FF000000"));
                e.printStackTrace();
            }
        } else {
            this.setBackgroundColor(Color.parseColor("#FF000000"));
        }
    }

    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void setGamePadDataListener(OnGamePadDataListener listener) {
        this.gamePadDataListener = listener;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if(externalInputBlocked) return super.onGenericMotionEvent(event);

        if (!isTv) {
            // On non-TV builds, hover moves from an external mouse are consumed as cursor moves,
            // then TouchUtil may consume button events; TV builds go straight to the controller
            // check.
            if (event.getAction() == MotionEvent.ACTION_HOVER_MOVE && mTouchUtil != null) {
                //外接鼠标经过光标移动
                mTouchUtil.sendMouseMove(event);
                return true;
            }

            if (mTouchUtil != null && mTouchUtil.sendMouseButtonEvent(event)) {
                return true;
            }
        }

        // 判断是否是游戏手柄
        if (handleControllerMotion(event)) return true;

        return super.onGenericMotionEvent(event);
    }

    private boolean handleControllerMotion(MotionEvent e) {
        // Only joystick-class sources go to ControllerHandler, and only while it exists, that is,
        // while the view is attached.
        if ((e.getSource() & android.view.InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
            if (controllerHandler != null && controllerHandler.handleMotionEvent(e)) return true;
        }
        return false;
    }

    @Override
    public ActionLayerListener getActionLayer() {
        // Returns this view, which handles ActionLayerListener calls itself.
        return this;
    }

    @Override
    public void touchMoveOffset(int offsetX, int offsetY) {
        // Offsets are ignored on TV builds.
        if (mTouchUtil != null && !isTv) {
            mTouchUtil.touchMoveOffset(offsetX, offsetY);
        }
    }

    @Override
    public float getMouseSensitivity() {
        // Returns 0 only when there is no TouchUtil.
        if (mTouchUtil != null) {
            return mTouchUtil.getSensitivity();
        }
        return 0f;
    }

    @Override
    public void setMouseSensitivity(float sensitivity) {
        // A non-zero slowdownRate scales the value down. For example, sensitivity 2.0 with rate
        // 0.25 gives 2.0 × (1 − 0.25) = 1.5; with no gameInfo or a zero rate, the value is used as
        // is.
        if (gameInfo != null) {
            float slowdownRate = gameInfo.getSlowdownRate();
            if (slowdownRate != 0) {
                final float newSensitivity = sensitivity * (1.0f - slowdownRate);
                mTouchUtil.setSensitivity(newSensitivity);
                LogUtils.d("newSensitivity: " + newSensitivity);

            }else {
                mTouchUtil.setSensitivity(sensitivity);
            }
        }else {
            mTouchUtil.setSensitivity(sensitivity);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On non-TV builds every touch is consumed and handed to TouchUtil; TV builds get the
        // FrameLayout result.
        if (!isTv) {
            mTouchUtil.touchEvent(event);
        } else {
            LogUtils.d("isTV touch not work!!!");
            return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void setUserInfo(UserInfo info) {
        // A null info is rejected with a RuntimeException that names the context.
        if (info == null) {
            throw new RuntimeException(getContext().toString() + " must set userInfo");
        }
        mUid = info.userId;
        this.mUserInfo = info;
    }

    public void setOrientationInit(ScreenOrientation mOrientation) {
        this.mOrientation = mOrientation;
        this.mOrientationOrigin = this.mOrientation;
    }

    public ScreenOrientation getScreenOrientation() {
        return mOrientation;
    }

    @Override
    public void setmListener(PriviLioPlayerListener listener) {
        mListener = listener;
    }
    @Override
    public void setFullKeyboardListener(OnFullKeyboardListener listener) {
        fullKeyboardListener = listener;
    }

    @Override
    public void setFullKeyboardState(boolean show) {
        LogUtils.i("setFullKeyboardState status: " + show);
        if (show) {
            showFullKeyboard();
        } else {
            dismissKeyboardDialog();
        }
    }

    @Override
    public int setFullKeyboardState(int state) {
        // Only 1 shows the keyboard; any other value dismisses it. The return value is the
        // argument itself, not the state the dialog ends up in.
        if (state == 1) {
            showFullKeyboard();
        } else {
            dismissKeyboardDialog();
        }
        return state;
    }

    private void dismissKeyboardDialog() {
        // Dismisses only a showing dialog; the reference is kept either way.
        if (keyboardDialog != null && keyboardDialog.isShowing()) {
            keyboardDialog.dismiss();
        }
    }

    @Override
    public int getFullKeyboardState() {
        // Returns 1 while a dialog is showing and -1 otherwise, including when none was ever made.
        if (keyboardDialog != null && keyboardDialog.isShowing()) {
            return 1;
        }
        return -1;
    }

    @Override
    public void vibrate(int strong, int weak, int duration) {
        VibrateUtils.vibrate(strong, weak, duration);
    }

    @Override
    public int enableVibrate(int enable) {
        // Returns 0 whatever AtKit reports.
        AtKit.enableVibrate(enable);
        return 0;
    }

    @Override
    public void setRenderStretch(boolean stretch) {
        LogUtils.d("setRenderStretch, is " + stretch);
        if (mRenderView != null) {
            mRenderView.setRenderStretch(stretch);
        }
    }

    @Override
    public void setRender() {
        streamModel.setRender();
    }

    @Override
    public void frameCapture(FrameCaptureCallback listener) {
        if (mRenderView != null && listener != null) {
            mRenderView.frameCapture(listener);
        }
    }

    @Override
    public void showVirtualStick(boolean isShow, String jsonStr) {
        // An empty parsed config returns with the overlay unchanged, though mDefaultOperateType is
        // already set to the stick. The stick uses info type 1, and the keyboard paths use type 2.
        mDefaultOperateType = isShow ? VirtualOperateType.VIRTUAL_STICK_XBOX : VirtualOperateType.NONE;
        if (gameController == null) {
            return;
        }
        if (isShow) {
            ControllerInfo info = new ControllerInfo();
            List<KeyInfo> virtualButtonInfos = gameController.parseJsonCfg(jsonStr);
            if (virtualButtonInfos.isEmpty()) {
                return;
            }
            info.setKeyboard(virtualButtonInfos);
            info.setType(1);
            gameController.setControllerType(AppVirtualOperateType.APP_STICK_XBOX);
            gameController.setControllerData(info);
        } else {
            // Hiding removes the overlay's views and sets NONE before it goes GONE.
            gameController.removeAllView();
            gameController.setControllerType(AppVirtualOperateType.NONE);
        }
        gameController.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void showVirtualStick(boolean isShow) {
        mDefaultOperateType = isShow ? VirtualOperateType.VIRTUAL_STICK_XBOX : VirtualOperateType.NONE;
        if (gameController != null) {
            if (isShow) {
                // Reads "hand.json" from the app's assets. Unlike the JSON overload, it does not
                // check for an empty key list.
                String json = AssetHelper.loadTextFromAssets(getContext(), "hand.json");
                ControllerInfo info = new ControllerInfo();
                info.setKeyboard(gameController.parseJsonCfg(json));
                info.setType(1);
                gameController.setControllerType(AppVirtualOperateType.APP_STICK_XBOX);
                gameController.setControllerData(info);
            } else {
                gameController.removeAllView();
                gameController.setControllerType(AppVirtualOperateType.NONE);
            }
            gameController.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    @Override
    public void showVirtualKeyboard(boolean isShow, String jsonStr) {
        mDefaultOperateType = isShow ? VirtualOperateType.VIRTUAL_KEYBOARD : VirtualOperateType.NONE;
        if (gameController == null) {
            return;
        }
        if (isShow) {
            ControllerInfo info = new ControllerInfo();


            List<KeyInfo> virtualButtonInfos = gameController.parseJsonCfg(jsonStr);
            // An empty keyboard config resets the type to NONE, reports status 2111112 with a
            // localised message, and leaves the overlay as it was.
            if (virtualButtonInfos.isEmpty()) {
                mDefaultOperateType = VirtualOperateType.NONE;
                if (mListener != null) {
                    String callbackDataStr = StatusCallbackUtil.getCallbackData(2111112, ResourceManager.getString(R.string.Error_000006));
                    mListener.privilioPlayerStatusCallback(callbackDataStr);
                }
                return;
            }
            info.setKeyboard(virtualButtonInfos);
            info.setType(2);
            gameController.setControllerType(AppVirtualOperateType.APP_KEYBOARD);
            gameController.setControllerData(info);

            //记录键盘配置
            virtualKeyboardConfig = jsonStr;
        } else {
            // Clears the type before removing the views, the reverse of the stick path.
            gameController.setControllerType(AppVirtualOperateType.NONE);
            gameController.removeAllView();
        }
        gameController.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void showVirtualKeyboard(boolean isShow) {
        // Replays the last config that showed; nothing happens until one has succeeded.
        if(TextUtils.isEmpty(virtualKeyboardConfig)) return;
        showVirtualKeyboard(isShow,virtualKeyboardConfig);
    }

    public void addVirtualDevice() {
        // Runs once per view; a second call only logs.
        if (this.gameController != null) {
            LogUtils.i(TAG, "virtualDevice is exist");
            return;
        }
        this.gameController = new GameController(getContext());

        // Touches on the overlay go to TouchUtil and are always consumed, on TV builds as well.
        this.gameController.setGamePadTouchDelegate(new IGamepadTouchDelegate() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AbsIjkVideoView.this.mTouchUtil.touchEvent(event);
                return true;
            }
        });
        addView(gameController);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gameController.getLayoutParams();
        // The overlay fills this view, so its keys can sit anywhere over the video.
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        gameController.setLayoutParams(layoutParams);


        // Restores the requested overlay type. When called from the constructor the type is still
        // null, so the overlay is hidden. The NONE case clears the overlay and runs on into the
        // default break, leaving visibility unchanged.
        if (mDefaultOperateType != null) {
            switch (mDefaultOperateType) {
                case VIRTUAL_KEYBOARD:
                    showVirtualKeyboard(true);
                    break;
                case VIRTUAL_STICK_XBOX:
                    showVirtualStick(true);
                    break;
                case NONE:
                    gameController.setControllerType(AppVirtualOperateType.NONE);
                    gameController.removeAllView();
                default:
                    break;
            }
        } else {
            //默认隐藏虚拟按键
            gameController.setVisibility(GONE);
        }

        //设置虚拟按键监听
        gameController.setKeyEventListener(new OnKeyEventListenerImp(this));
        // Two listener pairs are attached, and each is bound to this view.
        gameController.setOnRockerListener(new OnRockerOperationListenerImp(this));

        gameController.setKeyEventListener2(new OnKeyEventListenerImp2(this));
        gameController.setRockerOperationListener2(new OnRockerOperationListenerImp2(this));
    }

    private static void sendMouseButtonState(GSSDK.OneInputOPData.InputOP op, boolean isLeft) {
        // isLeft picks action 4 when true and 3 when false, the codes sendLeftButtonEvent uses for
        // down and up. Any other op sends nothing.
        switch (op) {
            case OP_MOUSE_BUTTON_LEFT:
                AtKit.sendMouseData2(1, isLeft ? 4 : 3, 0, 0, 0); // 鼠标左键按下/抬起
                break;
            case OP_MOUSE_BUTTON_RIGHT:
                AtKit.sendMouseData2(2, isLeft ? 4 : 3, 0, 0, 0); // 鼠标右键按下/抬起
                break;
            case OP_MOUSE_BUTTON_MIDDLE:
                AtKit.sendMouseData2(4, isLeft ? 4 : 3, 0, 0, 0); // 鼠标中键按下/抬起
                break;
        }
    }

    public void sendMouseEvent(boolean isLeft, GSSDK.OneInputOPData.InputOP op) {
        if (m_sdk_obj == null) return;
        // The send runs later through AtKit.post, and only when the SDK object is set at call
        // time.
        AtKit.post(() -> sendMouseButtonState(op, isLeft));
    }

    public void sendMouse(int x, int y, int sendX, int sendY, int offsetX, int offsetY, GSSDK.OneInputOPData.PositionMode mode, GSSDK.OneInputOPData.InputOP op, GSSDK.OneInputOPData.InputState state) {
        if (m_sdk_obj == null) return;
        // 将坐标限制在分辨率范围内
        float[] resolution = mTouchUtil.getResolution();
        float mWidth = resolution[0];
        float mHeight = resolution[1];
        // Clamps into the stream resolution. For example, with 1920 by 1080, sendX 2000 becomes
        // min(2000, 1919) = 1919, and sendY -5 becomes 0.
        int finalX = (int) Math.max(0, Math.min(sendX, mWidth - 1));
        int finalY = (int) Math.max(0, Math.min(sendY, mHeight - 1));

        switch (op) {
            case OP_MOUSE_MOV:
                // This overload sends only moves and left-button states; the left click carries no
                // coordinates.
                AtKit.post(() -> sendMouseMoveFiltered(mode, offsetX, offsetY, finalX, finalY));
                break;
            case OP_MOUSE_BUTTON_LEFT:
                AtKit.post(() -> sendLeftClick(state));
                break;
            default:
                break;
        }
    }

    public void sendMouse(int offsetX, int offsetY, int sendX, int sendY, GSSDK.OneInputOPData.PositionMode mode, GSSDK.OneInputOPData.InputOP op, GSSDK.OneInputOPData.InputState state) {
        if (m_sdk_obj == null) return;

        switch (op) {
            case OP_MOUSE_MOV:
                // This overload does no clamping and no zero filtering, and its right and left
                // button events carry sendX and sendY.
                AtKit.post(() -> sendMouseMoveDirect(mode, offsetX, offsetY, sendX, sendY));
                break;
            case OP_MOUSE_BUTTON_RIGHT:
                AtKit.post(() -> sendRightButtonEvent(state, sendX, sendY));
                break;
            case OP_MOUSE_BUTTON_LEFT:
                AtKit.post(() -> sendLeftButtonEvent(state, sendX, sendY));
                break;
            default:
                break;
        }
    }

    private void sendLeftClick(GSSDK.OneInputOPData.InputState state) {
        // A down state presses and any other state releases. sendLMouseClick checks the SDK object
        // again when it runs.
        sendLMouseClick(state == GSSDK.OneInputOPData.InputState.OP_STATE_DOWN);
    }

    private static void sendRightButtonEvent(GSSDK.OneInputOPData.InputState state, int finalX, int finalY) {
        // States other than down and up send nothing.
        if (state == GSSDK.OneInputOPData.InputState.OP_STATE_DOWN) {
            AtKit.sendMouseData2(2, 4, finalX, finalY, 0); // 鼠标右键按下
        } else if (state == GSSDK.OneInputOPData.InputState.OP_STATE_UP) {
            AtKit.sendMouseData2(2, 3, finalX, finalY, 0); // 鼠标右键抬起
        }
    }

    private static void sendLeftButtonEvent(GSSDK.OneInputOPData.InputState state, int finalX, int finalY) {
        if (state == GSSDK.OneInputOPData.InputState.OP_STATE_DOWN) {
            AtKit.sendMouseData2(1, 4, finalX, finalY, 0); // 鼠标左键按下
        } else if (state == GSSDK.OneInputOPData.InputState.OP_STATE_UP) {
            AtKit.sendMouseData2(1, 3, finalX, finalY, 0); // 鼠标左键抬起
        }
    }

    private static void sendMouseMoveDirect(GSSDK.OneInputOPData.PositionMode mode, int offsetX, int offsetY, int finalX,
                                            int finalY) {
        // Relative mode sends the offsets with action 9; any other mode sends absolute coordinates
        // with action 2.
        if (mode == GSSDK.OneInputOPData.PositionMode.RELATIVE_MODE) {
            AtKit.sendMouseData2(0, 9, offsetX, offsetY, 0); // 鼠标相对移动
        } else {
            AtKit.sendMouseData2(0, 2, finalX, finalY, 0); // 鼠标绝对移动
        }
    }

    private void showKeyboardAndClickLeft() {
        // Opens the keyboard, presses left at once, and releases 200 ms later on the main thread;
        // both events carry coordinates 0, 0.
        showFullKeyboard();
        AtKit.sendMouseData2(1, 4, 0, 0, 0); // 鼠标左键按下
        MainThreadExecutor.runOnMainThreadDelayed(() -> AbsIjkVideoView.sendLeftMouseUp(), 200);
    }

    private void onCapturedPointer(MotionEvent event) {
        // The event itself is not read; only status 103 is reported.
        if (mListener != null) {
            String callbackDataStr = StatusCallbackUtil.getCallbackData(103, "");
            mListener.privilioPlayerStatusCallback(callbackDataStr);
        }
    }

    private static void sendLeftMouseUp() {
        AtKit.sendMouseData2(1, 3, 0, 0, 0); // 鼠标左键抬起
    }

    private static void sendMouseMoveFiltered(GSSDK.OneInputOPData.PositionMode mode, int offsetX, int offsetY, int x, int y) {
        if (mode == GSSDK.OneInputOPData.PositionMode.RELATIVE_MODE) {
            // Relative moves of zero are not sent. An absolute move to exactly (0, 0) is also
            // dropped, because it counts as no value.
            if (offsetX != 0 || offsetY != 0) {
                AtKit.sendMouseData2(0, 9, offsetX, offsetY, 0); // 鼠标相对移动
            }
        } else {
            boolean keepValue = x != 0 || y != 0;
            if (keepValue) {
                AtKit.sendMouseData2(0, 2, x, y, 0); // 鼠标绝对移动
            }
        }
    }

    private void setMouseType(int type) {
        // 9 hides the cursor and 1 shows it; any other value changes nothing.
        if (type == 9) {
            mTouchUtil.setIsShowMouse(false); // 不展示鼠标
        } else if (type == 1) {
            mTouchUtil.setIsShowMouse(true); // 展示鼠标
        }
    }

    public boolean isAudioMute() {
        return isAudioMute;
    }

    public boolean isPlaying() {
        // Reads a static flag on AtKit, so the answer is shared by every view.
        return AtKit.isPlaying;
    }

    @Override
    public void setAudioMute(boolean isMute) {
        // The flag is stored even before the first frame, when the SDK call is skipped, so later
        // onResume and restartGame calls respect it.
        isAudioMute = isMute;
        LogUtils.d("setAudioMute isMute: " + isMute);
        if (isMute) {
            muteAudio();
        } else {
            unmuteAudio();
        }
    }

    private void muteAudio() {
        // Before the first frame nothing is sent and only a log line is written;
        // Constants.firstFrame is static and shared.
        if (Constants.firstFrame) {
            LogUtils.e("turnOffSound ret = " + AtKit.enableAudio(false));
        } else {
            LogUtils.e("turnOffSound fail no playing");
        }
    }

    private void unmuteAudio() {
        if (Constants.firstFrame) {
            LogUtils.e("turnOnSound ret = " + AtKit.enableAudio(true));
        } else {
            LogUtils.e("turnOnSound failed no playing");
        }
    }

    @Override
    public void onGameInfo(JSONObject game) {
        // TV builds ignore game info. gameInfo is replaced, with null when the reply has no data
        // object, and in that case the touch config keeps its earlier values.
        if (isTv) {
            return;
        }
        LogUtils.d("apiGameInfo: " + game);
        X86TouchConfig config = mTouchUtil.getConfig();
        GameInfo info = null;
        if (game != null) {
            Log.onGameInfo(game);
            JSONObject data = game.optJSONObject("data");
            if (data != null) {
            info = GsonUtils.fromJson(data.toString(), GameInfo.class);
            }
        }
        gameInfo = info;
        if (gameInfo != null) {
            // Copies the game's click delay and move offset into the touch config, which is then
            // set back on TouchUtil.
            config.mouseSlideTouchTime = gameInfo.getMouseClickDelay();
            config.mouseSlideOffset = gameInfo.getMouseMoveOffset();
        }
        mTouchUtil.setConfig(config);
    }

    @Override
    public IRenderViewBase getRenderView() {
        return mRenderView;
    }

    public void setRenderView(IRenderView iRenderView) {
        mRenderView = iRenderView;
    }

    @Override
    public void setScalingType(RendererCommon.ScalingType scalingType) {
        // scalingType must be non-null, because its name is read for the log line before any
        // check.
        LogUtils.d("setScalingType, mRenderView is not null = " + (mRenderView != null) + ", scalingType is " + scalingType.name());
        if (mRenderView != null) {
            mRenderView.setScalingType(scalingType);
        }
    }

    @Override
    public void setInputDevice(InputDevice inputDevice) {

    }

    public void sendLMouseClick(boolean isClick) {
        // Sends nothing until setSdkObject has been called.
        if (m_sdk_obj == null) {
            return;
        }
        LogUtils.d("sendLMouseClick isDown: " + isClick);
        if (isClick) {
            AtKit.sendMouseData2(1, 4, 0, 0, 0); // 鼠标左键按下
        } else {
            AtKit.sendMouseData2(1, 3, 0, 0, 0); // 鼠标左键抬起
        }
    }

    @Override
    public void setSdkObject(SdkObject obj) {
        m_sdk_obj = obj;
    }

    @Override
    public void switchKeyboard(boolean show) {
        // switchKeyboard and toggleFullKeyboard both show the dialog on true and dismiss it on
        // false.
        toggleFullKeyboard(show);
    }

    private void toggleFullKeyboard(boolean show) {
        if (show) {
            showFullKeyboard();
        } else {
            dismissKeyboardDialog();
        }
    }

    private void showFullKeyboard() {
        // Does nothing while a dialog is already showing, so a second show does not stack another
        // dialog.
        if (getFullKeyboardState() == 1) {
            return;
        }
        Activity curActivity = getCurActOrNull();
        if (!isActivityValid(curActivity)) {
            LogUtils.e("Activity is not valid for showing dialog");
            return;
        }
        try {
            // Any failure while creating or showing the dialog is logged and swallowed.
            ATVirInputKBDialog dialog = createKeyboardDialog(curActivity);
            dialog.show();
        } catch (Exception e) {
            LogUtils.e("Failed to show full keyboard dialog: " + e.getMessage());
        }
    }

    @Override
    public void setVirtualKeyboard(String jsonStr) {
        // Unlike showVirtualKeyboard, this neither stores the config nor reports an error. An
        // empty config returns with the type still set to VIRTUAL_KEYBOARD.
        mDefaultOperateType = VirtualOperateType.VIRTUAL_KEYBOARD;
        if (gameController != null) {
            ControllerInfo info = new ControllerInfo();
            List<KeyInfo> virtualButtonInfos = gameController.parseJsonCfg(jsonStr);
            if (virtualButtonInfos.isEmpty()) {
                return;
            }
            info.setKeyboard(virtualButtonInfos);
            info.setType(2);
            gameController.setControllerType(AppVirtualOperateType.APP_KEYBOARD);
            gameController.setControllerData(info);
            gameController.setVisibility(VISIBLE);
        }
    }

    @Override
    public TouchMode getTouchMode() {
        return mTouchUtil.getMouseMode();
    }

    @Override
    public void setTouchMode(TouchMode mouseMode) {
        mTouchUtil.setMouseMode(mouseMode);
    }

    @Override
    public void setTouchMode(int gameId) {
        // Maps 0 to NONE, 1 to MOUSE, 2 to SCREEN and 3 to SCREEN_SLIDE; any other value leaves
        // the mode as it is.
        switch (gameId) {
            case 0:
                mTouchUtil.setMouseMode(TouchMode.TOUCH_MODE_NONE);
                return;
            case 1:
                mTouchUtil.setMouseMode(TouchMode.TOUCH_MODE_MOUSE);
                return;
            case 2:
                mTouchUtil.setMouseMode(TouchMode.TOUCH_MODE_SCREEN);
                return;
            case 3:
                mTouchUtil.setMouseMode(TouchMode.TOUCH_MODE_SCREEN_SLIDE);
                return;
            default:
                return;
        }
    }

    @Override
    public void setFullKeyboardAlphaProgress(float limit, float alpha) {
        LogUtils.d("setFullKeyboardAlphaProgress, limit = " + limit + ", alpha = " + alpha);
        // These setters act on the last dialog made, even if it is dismissed, and do nothing
        // before the first one exists.
        if (keyboardDialog != null) {
            keyboardDialog.setAlphaProgress(limit, alpha);
        }
    }

    @Override
    public void setFullKeyboardCustomButtonText(String text) {
        LogUtils.d("setFullKeyboardCustomButtonText, text = " + text);
        if (keyboardDialog != null) {
            keyboardDialog.setCustomButtonText(text);
        }
    }

    @Override
    public void setFullKeyboardKeyTextSize(float size) {
        if (keyboardDialog != null) {
            keyboardDialog.setKeyTextSize(size);
        }
    }

    @Override
    public void setVideoStreamDimensions(int videoStreamId) {
        // Only ids 1 to 4 are sent, so 0 or 5 is logged and ignored. The accepted id and the SDK
        // result are also sent as a "VideoStreamDimensions" event.
        if (videoStreamId < 1 || videoStreamId > 4) {
            LogUtils.i("setVideoStreamDimensions无效. videoStreamId: " + videoStreamId);
            return;
        }
        int r = AtKit.setVideoStreamDimensions(videoStreamId);
        LogUtils.i("setVideoStreamDimensions: " + videoStreamId + ". result: " + r);
        try {
            HashMap<String, Object> mess = new HashMap<>();
            mess.put("event", "VideoStreamDimensions");


            JSONObject json = new JSONObject();
            json.put("video_stream_id", videoStreamId);
            json.put("result", r);
            mess.put("extra1", json);
            PriviLioESLogManage.getInstance().send(mess);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSwitchResolution(int resolutionId, ResolutionInfo resolutionInfo, int mode) {
        // Only resolutionInfo.id is read, and it must parse as an int or Integer.parseInt throws.
        // The method always returns false.
        setVideoStreamDimensions(Integer.parseInt(resolutionInfo.id));
        return false;
    }

    @Override
    public void setVideoResolution(int width, int height) {
        // Passes the size straight to AtKit and only logs the result.
        int r = AtKit.setVideoResolution(width, height);
        LogUtils.i("setVideoResolution width: " + width + ". height: " + height + ". result: " + r);
    }

    @Override
    public void setVideoFps(int fps) {
        // All whitespace is removed from the model name before matching, so "AB 12 X" becomes
        // "AB12X"; a null model becomes an empty string.
        String model = Build.MODEL;
        if (model == null) model = "";
        //过滤空格
        model = model.trim().replaceAll("\\s*", "");

        // Stays -10001 when fps is not 30, 60 or 120, and then no SDK call is made.
        int r = -10001;
        boolean whiteMatched = false;
        boolean highFpsDevice = false;
        // A request for 30 or 60 on a whitelisted model is sent as 30. A request for 120 is kept
        // only on a high-fps model and otherwise sent as 60.
        if (fps == 30 || fps == 60) {
            whiteMatched = FpsWhitelistManager.getInstance().isDeviceMatched(model);
            if (whiteMatched) {
                r = AtKit.setVideoFps(30);
            } else {
                r = AtKit.setVideoFps(fps);
            }
        }else if(fps == 120){
            highFpsDevice = FpsWhitelistManager.getInstance().isHighFpsDevice(model);
            if(highFpsDevice){
                r = AtKit.setVideoFps(fps);
            }else{
                r = AtKit.setVideoFps(60);
                LogUtils.i("setVideoFps: 设备不支持120fps，降级为60fps. model: " + model);
            }
        }

        LogUtils.i("model:" +model + ",setVideoFps: " + fps + ". result: " + r + ". whiteMatched: " + whiteMatched + ". highFpsDevice: " + highFpsDevice);


        HashMap<String, Object> mess = new HashMap<>();
        mess.put("event", "videoFps");


        JSONObject json = new JSONObject();
        try {
            json.put("fps", fps);
            json.put("result", r);
            json.put("whiteMatched", whiteMatched);
            json.put("highFpsDevice", highFpsDevice);
            json.put("model", model);
        } catch (JSONException e) {
            // do nothing
        }
        // The same JSON goes into the event twice, once as a string under "extra" and once as an
        // object under "extra1".
        mess.put("extra", json.toString());
        mess.put("extra1", json);
        PriviLioESLogManage.getInstance().send(mess);
    }

    public ImageView getCursorImageView() {
        return mCursorImageView;
    }

    private void setVideoDelayInfo(VideoDelayInfo videoDelayInfo) {
        this.videoDelayInfo = videoDelayInfo;
    }

    @Override
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        return videoDelayInfo;
    }
}
