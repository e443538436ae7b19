/*
 * Declares the calls a streamed video view answers: playback start, resolution and stream
 * settings, control sharing between users, rendering, input and keyboard handling, and Android
 * lifecycle hooks. It extends CmdToCloudListener, so implementers also answer whatever that
 * listener declares. Core operations are abstract and each implementer must write them. Optional
 * input features, such as touch mode, virtual keyboard and stick, mouse sensitivity and frame
 * capture, have default bodies that do nothing or return fixed values.
 */
package com.media.atkit.widgets;

import android.content.Context;
import android.os.Bundle;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.media.atkit.beans.Control;
import com.media.atkit.beans.ControlInfo;
import com.media.atkit.beans.ResolutionInfo;
import com.media.atkit.beans.UserInfo;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.atkit.enums.TouchMode;
import com.media.atkit.listeners.ActionLayerListener;
import com.media.atkit.listeners.PriviLioPlayerListener;
import com.media.atkit.listeners.CmdToCloudListener;
import com.media.atkit.listeners.FrameCaptureCallback;
import com.media.atkit.listeners.IRenderViewBase;
import com.media.atkit.listeners.OnContronListener;
import com.media.atkit.listeners.OnFullKeyboardListener;
import com.media.atkit.listeners.OnGamePadDataListener;

import java.util.List;

import org.webrtc.RendererCommon;

public interface IBasePriviLioVideoView extends CmdToCloudListener {

    void startPlay(boolean autoPlay);
    void startPlay();

    void play(Bundle bundle);
    void play();

    void onSwitchResolution(int resolution);
    /**
     * Unlike the one-argument form, this overload also names the cloud device and the chosen
     * ResolutionInfo, and it returns a boolean.
     */
    boolean onSwitchResolution(int cloudDeviceIndex, ResolutionInfo selectedDefinition, int resolution);

    /** 暂停游戏 */
    void pauseGame();

    void restartGame(int cloudDeviceIndex);

    void onRestart(int cloudDeviceIndex);

    void contronPlay(Control control, OnContronListener listener);

    /** 查询视频流控制方 */
    void queryControlUsers(OnContronListener listener);

    /** 分发视频流控制分配 */
    void distributeControlPermit(List<ControlInfo> controlTo, OnContronListener listener);

    void getPinCode(OnContronListener listener);

    void setVideoResolution(int width, int height);

    void setVideoFps(int fps);

    void setVideoStreamDimensions(int dimension);

    void setRender();

    IRenderViewBase getRenderView();

    void setRenderStretch(boolean enable);

    void setScalingType(RendererCommon.ScalingType scalingType);

    VideoDelayInfo getClockDiffVideoLatencyInfo();

    void setAttachContext(Context context);

    /**
     * Both setTouchMode overloads do nothing by default, so a view that leaves them alone ignores
     * mode changes while getTouchMode keeps reporting mouse mode.
     */
    default void setTouchMode(int touchMode) {
    }

    default void setTouchMode(TouchMode touchMode) {
    }

    default TouchMode getTouchMode() {
        return TouchMode.TOUCH_MODE_MOUSE;
    }

    default ActionLayerListener getActionLayer() {
        // Returns null by default, so callers must check before using the action layer.
        return null;
    }

    default void touchMoveOffset(int deltaX, int deltaY) {
    }

    default void setVirtualKeyboard(String keyText) {
    }

    default void showVirtualKeyboard(boolean isShow) {
    }

    default void showVirtualKeyboard(boolean isShow, String fullCode) {
    }

    default void sendChangeKeyBoradData(int state) {
    }

    default void switchKeyboard(boolean isOpenKeyboard){
    }

    default void showVirtualStick(boolean isShow) {
    }

    /** 是否需要屏蔽外设输入 */
    default void externalInputBlocker(boolean on) {
    }

    /** 帧数据处理器 */
    default void frameCapture(FrameCaptureCallback callback) {
    }

    default void calcWindowStreamScale(int streamHeight, int streamWidth) {
    }

    default void setMouseSensitivity(float mouseSensitivity) {
    }

    default float getMouseSensitivity() {
        // The default sensitivity is 0 and setMouseSensitivity stores nothing, so a set value is
        // read back only when both methods are overridden.
        return 0;
    }

    /** 设置游戏手柄监听 */
    default void setGamePadDataListener(OnGamePadDataListener listener) {
    }

    void setmListener(PriviLioPlayerListener mListener);
    void setAudioMute(boolean mute);

    void cmdToCloud(HMInputOpData mInputOpData);
    void cmdToCloud2(HMInputOpData inputOpData);

    /**
     * The disconnect notice is optional and is ignored by default.
     */
    default void onDisConnect() {
    }

    void setUserInfo(UserInfo userInfo);

    void setBundle(Bundle bundle);

    void onResume();

    void onPause();
    void onStart();

    void onStop();

    void onDestroy();

    void release();

    /**
     * This overload is separate from release(), and implementers must write both.
     */
    void release(String informName);
}
