/*
 * Static facade between an Android client and a native cloud-game streaming library, which is
 * loaded when the class initialises, with a media SDK alongside it. Most public methods turn a
 * JSONObject into its string form or pass plain ints to a private native method and return its int
 * code. init must run first: it starts the input device, initialises the media SDK and creates the
 * AtKitObject that receives SDK events and routes outgoing input back to the native senders. Scene
 * changes reported through onSceneChange drive the isPlaying flag, attach the video view and
 * release the renderer, while stopGame moves stopGameStatus through its states for a registered
 * listener. free undoes init.
 */
package com.media.atkit;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.media.atkit.enums.StopGameStatus;
import com.media.atkit.key.HmToVirtualKey;
import com.media.atkit.listeners.ActionLayerListener;
import com.media.atkit.listeners.StopGameStatusListener;
import com.blankj.utilcode.util.NetworkUtils;
import com.media.atkit.utils.Log;
import com.blankj.utilcode.util.LogUtils;
import com.media.sdk.CursorData;
import com.media.sdk.GamePadData;
import com.media.sdk.GamePadDataListener;
import com.media.sdk.InputDevice;
import com.media.sdk.KeyboardData;
import com.media.sdk.MediaObject;
import com.media.sdk.MediaSdk;
import com.media.sdk.MouseData;
import com.media.sdk.SdkObject;
import com.media.sdk.webrtc.EglBase;
import com.media.sdk.webrtc.GlRectDrawer;
import com.media.sdk.webrtc.SurfaceEglRenderer;
import com.media.sdk.webrtc.VideoFrame;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONException;
import org.json.JSONObject;

public class AtKit {
    private static Context m_context;
    /**
     * Non-null exactly while init has succeeded. init uses it as its "already initialised" check,
     * and free clears it.
     */
    private static IAtKitCallback m_callback;
    private static boolean m_enable_vibrate = true;
    /**
     * Optional input/overlay layer. Many getters and setters query it after calling native, and
     * return -1 when it is unset.
     */
    private static ActionLayerListener m_action_layer;
    private static InputDevice m_input_device;
    /**
     * SDK event receiver created by init and cleared by free or left stale after sdk_stop_game
     * destroys it. Most input senders return -1 while it is null.
     */
    private static AtKitObject m_caller;
    /**
     * Texture that remote video is drawn into. When it is null, frames fall through to the
     * SdkObject default handling.
     */
    private static SurfaceTexture m_texture;
    /**
     * View kept so that sdk_start_game can attach it to the caller later, when setVideoView ran
     * before the caller existed.
     */
    private static SurfaceView m_surface;
    /**
     * Set true by play, reconnect, the first remote frame and onConnect types 9 or 10. Set false
     * by stop, sdk_stop_game and onConnect type -2.
     */
    public static boolean isPlaying;

    /**
     * Created lazily by the first remote frame once a texture is set, and released and nulled by
     * sdk_stop_game.
     */
    private static SurfaceEglRenderer m_renderer;
    /**
     * Moves Default to Ing to Ending inside stopGame, and returns to Default only on the stop or
     * sdk_stop_game scene.
     */
    public static StopGameStatus stopGameStatus = StopGameStatus.StopGameDefault;
    private static StopGameStatusListener stopGameStatusListener;

    /**
     * Bitmask of currently held modifier keys, built by sendKeyboardData2 and shared across its
     * calls.
     */
    static int specKeyState = 0;

    static
    {
        System.loadLibrary("geelevel_sdk");
    }

    private AtKit()
    {
    }

    /**
     * Also fed by AtKitObject: it passes -1 on disconnect and a NetworkType ordinal on connect,
     * and startGame uses the same ordinal encoding.
     */
    static int notifyNetworkChange(int state)
    {
        return
                NotifyNetworkChange(state);
    }

    static ActionLayerListener getActionLayer()
    {
        return
                m_action_layer;
    }

    static IAtKitCallback getCallback()
    {
        return
                m_callback;
    }

    static SurfaceEglRenderer getRenderer()
    {
        return
                m_renderer;
    }

    static AtKitObject getCaller()
    {
        return
                m_caller;
    }

    static SurfaceTexture getVideoTexture()
    {
        return
                m_texture;
    }

    static void setRenderer(SurfaceEglRenderer renderer)
    {
        m_renderer =
                renderer;
    }

    /**
     * The AtKitObject send overrides call these package-private bridges so that SdkObject input
     * reaches the native senders.
     */
    static int sendGamePadDataToNative(int buttons, int left_trigger, int right_trigger, int left_thumb, int right_thumb, int uid)
    {
        return
                SendGamePadData(buttons, left_trigger, right_trigger, left_thumb, right_thumb, uid);
    }

    static int sendKeyboardDataToNative(int type, int key, int modifiers, int timestamp)
    {
        return
                SendKeyboardData(type, key, modifiers, timestamp);
    }

    static int sendMouseDataToNative(int type, int key, int modifiers, int flags, int dx, int dy)
    {
        return
                SendMouseData(type, key, modifiers, flags, dx, dy);
    }

    public static int captureGameImage(JSONObject object)
    {
        return
                CaptureGameImage(object.toString());
    }

    public static int cmdToCloud(JSONObject object)
    {
        return
                CmdToCloud(object.toString());
    }

    public static int controlPowerDistribute(JSONObject object)
    {
        return
                ControlPowerDistribute(object.toString());
    }

    /**
     * Native entry points. Each JSON argument arrives as the string form of a JSONObject.
     */
    private static native int CaptureGameImage(String object);

    private static native int CmdToCloud(String json);

    public static int controlPowerQuery(JSONObject object)
    {
        return
                ControlPowerQuery(object.toString());
    }

    /**
     * Returns -1 before init or after free, without touching native. Otherwise it sets the
     * caller's audio device index first and then enables or disables audio natively with 1 or 0.
     */
    public static int enableAudio(boolean enable)
    {
        if (m_caller == null)
        {
            return	-1;
        }

        m_caller.setAudioDeviceIndex(0, 1, false);
        return
                EnableAudio(enable ? 1 : 0);
    }

    /**
     * Gives the strength to the action layer when one is set. The native call runs in either case,
     * and its code is returned.
     */
    public static int enableVibrate(int strength)
    {
        if (m_action_layer != null)
        {
            m_action_layer.enableVibrate(strength);
        }

        return
                EnableVibrate(strength);
    }

    /**
     * Stops the input services before dropping references, then releases native state and the
     * media SDK. Clearing m_callback lets a later init run again instead of returning 0 early.
     * m_surface, m_renderer and m_action_layer are not cleared here.
     */
    public static void free()
    {
        if (m_input_device != null)
        {
            m_input_device.stopService();
            m_input_device.stopUsbService();
        }

        m_callback =
                null;
        m_texture =
                null;
        m_caller =
                null;
        Free();
        MediaSdk.setCallback(null);
        MediaSdk.free();
        m_input_device =
                null;
        m_context =
                null;
    }

    public static int gameArchived()
    {
        return
                GameArchived();
    }

    /**
     * The native query runs and its result is ignored. The returned value comes from the action
     * layer, or is -1 without one. getMouseMode and getMouseMoveRatio follow the same pattern.
     */
    public static int getFullKeyboardState()
    {
        GetFullKeyboardState();

        if (m_action_layer == null)
        {
            return	-1;
        }

        return
                m_action_layer.getFullKeyboardState();
    }

    public static int getMouseCoordinate()
    {
        return
                GetMouseCoordinate();
    }

    public static int getMouseMode()
    {
        GetMouseMode();

        if (m_action_layer == null)
        {
            return	-1;
        }

        return
                m_action_layer.getMouseMode();
    }

    public static int getMouseMoveRatio()
    {
        GetMouseMoveRatio();

        if (m_action_layer == null)
        {
            return	-1;
        }

        return
                m_action_layer.getMouseMoveRatio();
    }

    public static int getPinCode()
    {
        return
                GetPinCode();
    }

    public static String getPlayToken()
    {
        return
                GetPlayToken();
    }

    public static String getPlayerToken()
    {
        return
                GetPlayerToken();
    }

    public static int getQueueInfo()
    {
        return
                GetQueueInfo();
    }

    public static int getUserGameInfo(JSONObject object)
    {
        return
                GetUserGameInfo(object.toString());
    }

    public static String getVersion()
    {
        return
                GetVersion();
    }

    /**
     * Returns 0 at once when already initialised, so a repeat call cannot create a second
     * InputDevice. The JSON may carry userId, which is copied into the media SDK init options
     * together with the native version string. A non-zero media SDK code stops the input service
     * and clears the callback, so a retry passes the guard. Otherwise the AtKitObject is created,
     * registered as the SDK callback and passed the context before native Init returns the final
     * code.
     */
    public static int init(Context context, JSONObject object, IAtKitCallback callback)
            throws JSONException {
        if (m_callback != null)
        {
            return	0;
        }

        m_context =
                context;
        m_input_device =
                new InputDevice();
        m_input_device.setGamePadListener(new
                                                  GamePadDataListener()
                                          {
                                              // Each gamepad sample reaches the cloud first. A
                                              // negative buttons value stops the action layer from
                                              // seeing it, and 0 is returned either way.
                                              @Override
                                              public int onGamePadData(int index, GamePadData data)
                                              {
                                                  AtKit.sendGamePadData(data);
                                                  if (data.buttons < 0)
                                                  {
                                                      return	0;
                                                  }
                                                  else
                                                  {
                                                      ActionLayerListener action = getActionLayer();

                                                      if (action != null)
                                                      {
                                                          action.onGamePadData(index, data);
                                                      }
                                                  }

                                                  return	0;
                                              }
                                          });
        m_input_device.startService(context);
        // The callback is assigned before the media SDK init, so a failure must null it again
        // below.
        m_callback =
                callback;
        //set sdk version
        JSONObject json = new JSONObject();
        // getVersion calls native, so the native library must already be loaded, which the static
        // initialiser guarantees.
        json.put("version",getVersion());
        if(object.has("userId"))
        {
            json.put("userId",object.getString("userId"));
        }
        int code = MediaSdk.init(context, json.toString());
        if (code != 0)
        {
            m_input_device.stopService();
            m_callback =
                    null;
            return	code;
        }

        m_caller =
                new AtKitObject();
        m_caller.create(context);
        MediaSdk.setCallback(m_caller);
        // The native init receives the caller's whole JSON, not the reduced object built for the
        // media SDK.
        return
                Init(context, object.toString());
    }

    public static int jumpQueue(JSONObject object)
    {
        return
                JumpQueue(object.toString());
    }

    public static int leaveQueue()
    {
        return
                LeaveQueue();
    }

    public static int modifyGameOption(JSONObject object)
    {
        return
                ModifyGameOption(object.toString());
    }

    /**
     * Dispatches scene events coming from native. Any exception, including a missing JSON key or a
     * null state in the switch, is printed and swallowed, and 0 is always returned. Some cases use
     * m_input_device, m_callback or m_caller without a null check and rely on that catch.
     */
    public static int onSceneChange(String state, String data)
    {
        try
        {
            switch (state)
            {
                case "play":
                    // USB input is started only once play begins, and it is stopped again in
                    // sdk_stop_game and free.
                    m_input_device.startUsbService(m_context);
                    isPlaying=true;
                    m_callback.onSceneChange(state, data);
                    break;

                // Only flips the flag and informs the client. Releasing resources belongs to
                // sdk_stop_game.
                case "stop":
                    isPlaying=false;
                    m_callback.onSceneChange(state, data);
                    // Resetting here lets a later stopGame call proceed past its re-entry guard.
                    stopGameStatus = StopGameStatus.StopGameDefault;
                    LogUtils.d("stop completed, status reset to StopGameDefault");
                    break;

                case "gameKeyMouse":
                case "gameInfo":
                {
                    // The layer receives the nested "data" object, not the whole message.
                    JSONObject json = new JSONObject(data);
                    ActionLayerListener action = getActionLayer();
                    if (action != null)
                    {
                        action.onGameInfo(json.getJSONObject("data"));
                    }
                    break;
                }
                case "reconnect":
                    isPlaying = true;
                    m_callback.onSceneChange(state, data);
                    break;
                case "gamePadVibrate":
                {
                    // Expects the integer keys uid, large and small, and applies them to both the
                    // physical device and the action layer.
                    JSONObject json = new JSONObject(data);
                    if (m_input_device != null)
                    {
                        m_input_device.vibrate(json.getInt("uid"), json.getInt("large"), json.getInt("small"));
                    }

                    ActionLayerListener action = getActionLayer();
                    if (action != null)
                    {
                        action.vibrate(json.getInt("uid"), json.getInt("large"), json.getInt("small"));
                    }
                    break;
                }
                case "sdk_start_game":
                {
                    JSONObject json = new JSONObject(data);
                    // Stores the id and pwd in static fields of the media SDK before any view or
                    // layer is attached.
                    MediaSdk.id =
                            json.getString("id");
                    MediaSdk.pwd =
                            json.getString("pwd");
                    Handler h = new Handler(Looper.getMainLooper());
                    // Runs on the main thread because it touches a view. It only attaches a view
                    // if setVideoView stored one earlier.
                    h.post(() -> {
                        if(m_surface!=null) {
                            m_caller.setFullScreenView(m_surface);
                        }
                        ActionLayerListener action =
                                getActionLayer();
                        if (action != null)
                        {
                            action.setSdkObject(m_caller);
                        }
                    });
                    break;
                }
                case "sdk_queue_ok":
                {
                    JSONObject json = new JSONObject(data);
                    // Expects the keys id and playToken in the data.
                    m_caller.setUser(json.getString("id"), json.getString("playToken"));
                    break;
                }

                // Tears down the session in order: stop the caller with the given reason, destroy
                // it, release the renderer, detach the layer and stop USB input. This state is not
                // forwarded to the client callback.
                case "sdk_stop_game":
                {
                    isPlaying =
                            false;
                    JSONObject json = new JSONObject(data);
                    if (m_caller != null)
                    {
                        m_caller.stop(json.getInt("reason"));
                        m_caller.destroy();
                    }

                    if (m_renderer != null)
                    {
                        m_renderer.release();
                        // Nulling the renderer makes the next session's first frame with a texture
                        // create a fresh one.
                        m_renderer =
                                null;
                    }

                    ActionLayerListener action = getActionLayer();
                    if (action != null)
                    {
                        action.setSdkObject(null);
                    }

                    if (m_input_device != null)
                    {
                        m_input_device.stopUsbService();
                    }
                    stopGameStatus = StopGameStatus.StopGameDefault;
                    LogUtils.d("sdk_stop_game completed, status reset to StopGameDefault");
                    break;
                }
                // Every other state is passed to the client unchanged.
                default:
                    m_callback.onSceneChange(state, data);
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return
                0;
    }

    /**
     * Unlike postTask, this does not check for a missing caller.
     */
    public static void post(Runnable task)
    {
        m_caller.post(task);
    }

    /**
     * Silently drops the task before init or after free.
     */
    public static void postTask(Runnable task)
    {
        if (m_caller == null)
        {
            return;
        }

        m_caller.post(task);
    }

    public static int resumeGameProcess()
    {
        return
                ResumeGameProcess();
    }

    /**
     * Unpacks the sample so it takes the same null-guarded path as the int overload.
     */
    public static int sendGamePadData(GamePadData data)
    {
        return
                sendGamePadData(data.buttons, data.left_trigger, data.right_trigger, data.left_thumb, data.right_thumb, data.uid);
    }

    public static int sendJsonData(String type, JSONObject json)
    {
        return
                SendJsonData(type, json.toString());
    }

    @Deprecated
    public static int sendKeyboardData(int type, int timestamp, int key, int modifiers)
    {
        if (m_caller == null)
        {
            return	-1;
        }

        return
                m_caller.sendKeyboardData(type, timestamp, key, modifiers);
    }

    /**
     * Keeps specKeyState as a running modifier mask. Left Ctrl, Shift and Alt give 1, 2 and 4,
     * right Ctrl, Shift and Alt give 8, 16 and 32, and left and right Win give 64 and 128.
     * Example: Ctrl down sets 0|1=1, Shift down sets 1|2=3, Ctrl up sets 3&~1=2. A non-modifier
     * key or an unmapped keycode has flag 0 and leaves the mask unchanged. Does nothing without a
     * caller.
     */
    public static void sendKeyboardData2(int keycode,int keyup,int timestamp) {
        if (m_caller != null) {
            HMInputOpData.HMOneInputOPData_InputOP inputOP = HmToVirtualKey.priviLioToHmcp2(keycode);
            int flag=0;
            if (inputOP!=null){
                switch (inputOP){
                    case HMOneInputOPData_InputOP_OpKeyVkControl:
                        flag=1;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkShift:
                        flag=2;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkLmenu:
                        flag=4;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkRcontrol:
                        flag=8;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkRshift:
                        flag=16;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkRmenu:
                        flag = 32;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkLwin:
                        flag = 64;
                        break;
                    case HMOneInputOPData_InputOP_OpKeyVkRwin:
                        flag = 128;
                        break;
                    default:
                        break;
                }
            }
            // A keyup value other than 0 or 1 sends the key but leaves the mask as it was.
            if (keyup == 0) {
                specKeyState = specKeyState | flag;
            } else if (keyup == 1) {
                specKeyState = specKeyState & (~flag);
            }
            m_caller.sendKeyboardData(keyup, keycode, specKeyState, timestamp);
        }
    }

    /**
     * Returns -1 without a caller. The caller receives a fixed 0 as its third argument.
     */
    public static int sendMouseData(int type, int dx, int dy, int flags, int timestamp)
    {
        if (m_caller == null)
        {
            return	-1;
        }

        return	m_caller.sendMouseData(type, dx, 0, dy, flags, timestamp);
    }

    public static int sendMouseData2(int type, int dx, int dy, int flags, int timestamp)
    {
        if (m_caller == null)
        {
            return	-1;
        }

        // Differs from sendMouseData only in passing dx and type in swapped positions.
        return	m_caller.sendMouseData(dx, type, 0, dy, flags, timestamp);
    }

    /**
     * Sends the bytes on the fixed custom channel id given here.
     */
    public static int sendTasCustomData(byte[] data)
    {
        return
                SendCustomData("atkit_tas_sdk", data);
    }

    public static int sendTextMessage(byte[] data)
    {
        return
                SendTextMessage(data);
    }

    /**
     * Gives the layer the current caller and input device before storing it. If this runs before
     * init, the layer receives nulls, and only sdk_start_game later supplies the caller.
     */
    public static void setActionLayer(ActionLayerListener action)
    {
        if (action != null)
        {
            action.setSdkObject(m_caller);
            action.setInputDevice(m_input_device);
        }

        m_action_layer =
                action;
    }

    public static int setAudioMute(boolean mute)
    {
        if (m_caller == null)
        {
            return	-1;
        }

        return
                m_caller.setSpeakerMute(mute);
    }

    /**
     * Native is told first whatever the layer's state. The return is the layer's result, or -1
     * when no layer is set. setMouseMode, setMouseMoveRatio and setVirtualKeys work the same way.
     */
    public static int setFullKeyboardState(int state)
    {
        SetFullKeyboardState(state);

        if (m_action_layer == null)
        {
            return	-1;
        }

        return
                m_action_layer.setFullKeyboardState(state);
    }

    public static int setMouseMode(int mode)
    {
        SetMouseMode(mode);

        if (m_action_layer == null)
        {
            return	-1;
        }

        return
                m_action_layer.setMouseMode(mode);
    }

    public static int setMouseMoveRatio(int ratio)
    {
        SetMouseMoveRatio(ratio);

        if (m_action_layer == null)
        {
            return	-1;
        }

        return
                m_action_layer.setMouseMoveRatio(ratio);
    }

    /**
     * Reports the current status at once unless a stop is in progress, in which case the listener
     * waits for the Ending notification from stopGame.
     */
    public static void setStopGameListener(StopGameStatusListener listener) {
        stopGameStatusListener = listener;
        if (stopGameStatusListener != null) {
            if (stopGameStatus != StopGameStatus.StopGameIng) {
                //make sure stop game status will run once at least
                stopGameStatusListener.onStopGameStatusChange(stopGameStatus);
            }
        }
    }

    public static int setVideoBitrate(int bitrate)
    {
        return
                SetVideoBitrate(bitrate);
    }

    public static int setVideoFps(int fps)
    {
        return
                SetVideoFps(fps);
    }

    public static int setVideoResolution(int widht, int height)
    {
        return
                SetVideoResolution(widht, height);
    }

    public static int setVideoStreamDimensions(int dimensions)
    {
        return
                SetVideoStreamDimensions(dimensions);
    }

    /**
     * Must be set before remote frames arrive for them to be drawn through the EGL renderer
     * instead of the SDK default.
     */
    public static void setVideoTexture(SurfaceTexture texture)
    {
        m_texture =
                texture;
    }

    /**
     * Attaches the view at once when the caller exists. Otherwise sdk_start_game attaches it
     * later.
     */
    public static void setVideoView(SurfaceView view)
    {
        m_surface =
                view;
        if(view!=null && m_caller!=null)
        {
            m_caller.setFullScreenView(view);
        }
    }

    public static int setVirtualKeys(JSONObject keys)
    {
        SetVirtualKeys(keys.toString());

        if (m_action_layer == null)
        {
            return	-1;
        }

        return
                m_action_layer.setVirtualKeys(keys);
    }

    /**
     * Requires options.userInfo.userID in the JSON; without it a JSONException is thrown before
     * anything starts. It then sets system info and reports the current network type before the
     * native start.
     */
    public static int startGame(JSONObject object) throws JSONException {
        LogUtils.d("-----------------  AtKit startGame start  ---------------------");
        LogUtils.json(object);
        LogUtils.d("-----------------   AtKit startGame end  ---------------------");
        CrashReport.setUserId(object.getJSONObject("options").getJSONObject("userInfo").getString("userID"));

        MediaSdk.setSystemInfo();
        notifyNetworkChange(NetworkUtils.getNetworkType().ordinal());
        return
                StartGame(object.toString());
    }

    public static int startLiving(JSONObject object)
    {
        return
                sendJsonData("startLive", object);
    }

    public static int startRecord(JSONObject object)
    {
        return
                StartRecord(object.toString());
    }

    /**
     * 以int类型的reason调用stopGame(JSONObject)的兼容方法
     */
    public static int stopGame(int reason) {
        // Builds {"reason": reason, "userID": ""}. The -1 return is reached only if building the
        // JSON throws.
        JSONObject jb = new JSONObject();
        try {
            jb.put("reason", reason);
            jb.put("userID", "");
            return
                    stopGame(jb);
        } catch (JSONException e) {
        }
        return -1;
    }

    public static int stopLiving(JSONObject object)
    {
        return
                sendJsonData("stopLive", object);
    }

    public static int stopRecord()
    {
        return
                StopRecord();
    }

    public static int switchGameArchive(JSONObject object)
    {
        return
                SwitchGameArchive(object.toString());
    }

    public static int whetherSaveArchive(JSONObject object)
    {
        return
                WhetherSaveArchive(object.toString());
    }

    /**
     * Returns -1 without a caller. Otherwise it goes through the caller, whose override reaches
     * SendGamePadData.
     */
    public static int sendGamePadData(int buttons, int left_trigger, int right_trigger, int left_thumb, int right_thumb, int uid)
    {
        if (m_caller == null)
        {
            return	-1;
        }

        return	m_caller.sendGamePadData(buttons, left_trigger, right_trigger, left_thumb, right_thumb, uid);
    }

    @Deprecated
    public static void sendKeyboardData(int timestamp, int key, int modifiers)
    {
        // Runs asynchronously on the caller's queue and re-checks the caller inside the task,
        // because it may be freed before the task runs.
        post(() -> {
            if (m_caller == null)
            {
                return;
            }

            m_caller.sendKeyboardData(timestamp, key, 0, modifiers);
        });
    }

    @Deprecated
    public static int sendMouseData(int type, int key, int modifiers, int flags, int dx, int dy)
    {
        if (m_caller == null)
        {
            return	-1;
        }

        return	m_caller.sendMouseData(type, key, modifiers, flags, dx, dy);
    }

    /**
     * Re-entry guard: a call while the status is StopGameIng returns 0 without calling native.
     * Otherwise the listener first sees Ing. The native stop then runs synchronously on this
     * thread, timed in milliseconds, and the listener sees Ending. The status stays Ending until a
     * stop or sdk_stop_game scene resets it to Default. The reason key defaults to 0 when it is
     * absent.
     */
    public static int stopGame(JSONObject object) {
        LogUtils.e("stopGame start. code: " + object + ". stopGameStatus: " + stopGameStatus);
        int code = object.optInt("reason", 0);
        Log.stopGameStart(code, stopGameStatus);
        if (stopGameStatus == StopGameStatus.StopGameIng) {
            return 0;
        }
        stopGameStatus = StopGameStatus.StopGameIng;
        // Reading the field into a local each time means a listener swapped during the native call
        // gets the Ending notification.
        StopGameStatusListener listener = stopGameStatusListener;
        if (listener != null) {
            listener.onStopGameStatusChange(stopGameStatus);
        }

        long startTimestamp = System.currentTimeMillis();
        LogUtils.e("StopGame code: " +  code);
        int result = StopGame(object.toString());
        long useTime = System.currentTimeMillis() - startTimestamp;
        LogUtils.e("stopGame ending. code: " + code + ". stopGame result: " + result + ". use time: " + useTime + " ms");
        Log.stopGameEnd(code, useTime, result);
        stopGameStatus = StopGameStatus.StopGameEnding;
        listener = stopGameStatusListener;
        if (listener != null) {
            listener.onStopGameStatusChange(stopGameStatus);
        }
        return result;
    }

    private static native int	ControlPowerDistribute(String json);

    private static native int	ControlPowerQuery(String json);

    private static native int	EnableAudio(int enable);

    private static native int	EnableVibrate(int strength);

    private static native void	Free();

    private static native int	GameArchived();

    private static native int	GetFullKeyboardState();

    private static native int	GetMouseCoordinate();

    private static native int	GetMouseMode();

    private static native int	GetMouseMoveRatio();

    private static native int	GetPinCode();

    private static native String	GetPlayToken();

    private static native String	GetPlayerToken();

    private static native int	GetQueueInfo();

    private static native int	GetUserGameInfo(String json);

    private static native String	GetVersion();

    private static native int	Init(Context context, String json);

    private static native int	JumpQueue(String json);

    private static native int	LeaveQueue();

    private static native int	ModifyGameOption(String json);

    private static native int	NotifyNetworkChange(int conn_type);

    private static native int	ResumeGameProcess();

    private static native int	SendCustomData(String id, byte[] data);

    private static native int	SendGamePadData(int buttons, int left_trigger, int right_trigger, int left_thumb, int right_thumb, int uid);

    private static native int	SendJsonData(String id, String json);

    private static native int	SendKeyboardData(int type, int timestamp, int key, int modifiers);

    private static native int	SendMouseData(int type, int key, int modifiers, int flags, int dx, int dy);

    private static native int	SendTextMessage(byte[] data);

    private static native int	SetFullKeyboardState(int enable);

    private static native int	SetMouseMode(int mode);

    private static native int	SetMouseMoveRatio(int ratio);

    private static native int	SetVideoBitrate(int bitrate);

    private static native int	SetVideoFps(int fps);

    private static native int	SetVideoResolution(int width, int height);

    private static native int	SetVideoStreamDimensions(int dimensions);

    private static native int	SetVirtualKeys(String json);

    private static native int	StartGame(String json);

    private static native int	StartRecord(String json);

    private static native int	StopGame(String json);

    private static native int	StopRecord();

    private static native int	SwitchGameArchive(String json);

    private static native int	SwitchStatusHistory(String json, boolean enable);

    private static native int	WhetherSaveArchive(String json);


    /**
     * Receives SDK events and forwards cursor, custom data and first-frame events to the action
     * layer and the client callback. Its send overrides route outgoing input to the AtKit native
     * senders.
     */
    public static class AtKitObject extends SdkObject
    {
        /**
         * Makes the first-frame notification fire once per stream, and is reset by destroy and by
         * onConnect types 9 and 10.
         */
        private boolean remoteVideoStarted =
                false; // Have we notify player that stream started ?
        /**
         * Last rotated frame size, so the texture buffer is resized only when the size changes.
         */
        private int videoWidth = 0, videoHeight = 0;

        private static void reportNetworkDisconnected() {
            notifyNetworkChange(-1);
        }

        private static void reportNetworkConnected(NetworkUtils.NetworkType client) {
            notifyNetworkChange(client.ordinal());
        }

        private static void notifyFirstFrame() {
            ActionLayerListener action =
                    getActionLayer();
            if (action != null) {
                action.onFirstFrame();
            }
        }

        /**
         * Must run on the main thread after the renderer is created. It binds the renderer to the
         * media SDK's EGL context and to the current video texture.
         */
        private static void initRenderer() {
            getRenderer().init(MediaSdk.getEglBaseContext(), EglBase.CONFIG_PLAIN, new GlRectDrawer());
            getRenderer().createEglSurface(getVideoTexture());
        }

        /**
         * Clearing the flag before the parent destroy lets a reused object report a first frame
         * again.
         */
        @Override
        public void destroy()
        {
            remoteVideoStarted =
                    false;
            super.destroy();
        }

        @Override
        public int onConnect(String id, int type, int state, int channel)
        {
            super.onConnect(id, type, state, channel);

            LogUtils.i("AtKit onConnect user: " + id + ". state: " + type + ". reason: " + state + ". conn_type: " + channel + ". isPlaying: " + isPlaying);
            // Only types -2, 9 and 10 change state. Every other type is only logged.
            switch (type)
            {
                case -2:
                {
                    isPlaying = false;
                    break;
                }

                case 9:
                case 10:
                {
                    remoteVideoStarted =
                            false;
                    isPlaying =
                            true;
                    break;
                }

                default:
                    break;
            }

            return
                    0;
        }

        /**
         * Goes to the action layer when one is set, and always to the client callback. onCursorId
         * follows the same path.
         */
        @Override
        public int onCursorData(String id, CursorData cursor)
        {
            MediaSdk.log(0, "onCursorData, x=" + cursor.x + ", y=" + cursor.y + ", w=" + cursor.width + ", h=" + cursor.height + ", type=" + cursor.type + ", hide=" + cursor.hide);
            ActionLayerListener action =
                    getActionLayer();

            if (action != null)
            {
                action.onCursorData(cursor);
            }
            IAtKitCallback cb = getCallback();
            cb.onCursorData(cursor);
            return
                    0;
        }

        @Override
        public int onCursorId(String id, CursorData cursor)
        {
            MediaSdk.log(0, "onCursorId, x=" + cursor.x + ", y=" + cursor.y + ", w=" + cursor.width + ", h=" + cursor.height + ", type=" + cursor.type + ", hide=" + cursor.hide);
            ActionLayerListener action =
                    getActionLayer();

            if (action != null)
            {
                action.onCursorData(cursor);
            }
            IAtKitCallback cb = getCallback();
            cb.onCursorData(cursor);
            return
                    0;
        }

        /**
         * Only the x and y position is forwarded, not the full cursor data.
         */
        @Override
        public int onCursorPos(String id, CursorData cursor)
        {
            MediaSdk.log(0, "onCursorPos, x=" + cursor.x + ", y=" + cursor.y);
            ActionLayerListener action =
                    getActionLayer();

            if (action != null)
            {
                action.onCursorPos(cursor.x, cursor.y);
            }
            IAtKitCallback cb = getCallback();
            cb.onCursorPos(cursor.x, cursor.y);
            return
                    0;
        }

        @Override
        public int onCustomData(String id, String type, byte[] data)
        {
            IAtKitCallback cb = getCallback();
            cb.onCustomData(type, data);
            return
                    0;
        }

        /**
         * Incoming JSON, keyboard and mouse data are only logged or ignored, and each returns 0.
         */
        @Override
        public int onJsonData(String id, String json)
        {
            MediaSdk.log(0, "onJsonData, data=" + json);
            return
                    0;
        }

        @Override
        public int onKeyboardData(String id, KeyboardData data, int channel)
        {
            return
                    0;
        }

        @Override
        public int onMouseData(String id, MouseData data, int channel)
        {
            return
                    0;
        }

        /**
         * Reports on the caller's thread. Before init or after free the event is dropped and 0 is
         * returned.
         */
        @Override
        public int onNetworkConnected(NetworkUtils.NetworkType user) {
            MediaObject obj = getCaller();
            if (obj == null) {
                return 0;
            }
            obj.post(() -> reportNetworkConnected(user));

            return 0;
        }

        @Override
        public int onNetworkDisconnected() {
            MediaObject obj = getCaller();
            if (obj == null) {
                return 0;
            }
            // -1 is the disconnect value given to the native network-change call.
            obj.post(() -> reportNetworkDisconnected());

            return 0;
        }

        @Override
        public int onRemoteVideoFrame(String id, int channel_type, int channel_index, boolean cloud_render, VideoFrame video_frame)
        {
            // On the first frame after a start or reconnect, marks the session as playing and
            // posts the first-frame notice to the action layer.
            if (!remoteVideoStarted)
            {
                LogUtils.d("AtKitObject#onRemoteVideoFrame user: " + id + ". index: " + channel_type);
                remoteVideoStarted =
                        true;
                isPlaying =
                        true;
                AtKitObject atKitObject =
                        getCaller();
                atKitObject.post(() -> notifyFirstFrame());
            }

            SurfaceTexture texture =
                    getVideoTexture();
            if (texture != null)
            {
                // Example: frames at 1920x1080 followed by rotated 1080x1920 frames change the
                // sizes once, and the texture buffer is reset to 1080x1920.
                if (videoWidth !=
                        video_frame.getRotatedWidth() || videoHeight !=
                        video_frame.getRotatedHeight())
                {
                    videoWidth =
                            video_frame.getRotatedWidth();
                    videoHeight =
                            video_frame.getRotatedHeight();
                    texture.setDefaultBufferSize(video_frame.getRotatedWidth(), video_frame.getRotatedHeight());
                }

                SurfaceEglRenderer renderer =
                        getRenderer();
                // The frame that creates the renderer is not passed to onFrame, because EGL setup
                // is posted to the main thread. Frames that follow are drawn once the renderer
                // exists.
                if (renderer == null)
                {
                    renderer =
                            new SurfaceEglRenderer("0");
                    setRenderer(renderer);
                    Handler h = new Handler(Looper.getMainLooper());
                    h.post(() -> {
                        initRenderer();
                    });
                }
                else
                {
                    renderer.onFrame(video_frame);
                }
            }
            else
            {
                // Without a texture, the SdkObject default handles the frame and its return code
                // is passed back.
                return	super.onRemoteVideoFrame(id, channel_type, channel_index, cloud_render, video_frame);
            }

            return
                    0;
        }

        /**
         * These three overrides send input through the native layer instead of the SdkObject
         * default path.
         */
        @Override
        public int sendGamePadData(int buttons, int left_trigger, int right_trigger, int left_thumb, int right_thumb, int uid)
        {
            return
                    AtKit.sendGamePadDataToNative(buttons, left_trigger, right_trigger, left_thumb, right_thumb, uid);
        }

        @Override
        public int sendKeyboardData(int type, int timestamp, int key, int modifiers)
        {
            return
                    AtKit.sendKeyboardDataToNative(type, timestamp, key, modifiers);
        }

        @Override
        public int sendMouseData(int type, int key, int modifiers, int flags, int dx, int dy)
        {
            return
                    AtKit.sendMouseDataToNative(type, key, modifiers, flags, dx, dy);
        }
    }
}
