/*
 * Declares the full surface of a video view that hosts a streamed cloud game. It includes
 * lifecycle calls like an activity's (start, resume, pause, stop, restart, destroy); play,
 * startPlay, release and reconnection; and switching resolution and stream type. Input goes in as
 * text, key codes, key events, motion events and audio. It also covers cloud file upload, download
 * and query; queueing and keep-alive; live pushing, recording and remote capture; and setting
 * listeners and callbacks. Many calls take a listener or callback argument. Every default method
 * is empty or returns a fixed value, so implementations override only the features they support.
 */
package com.privilin.hmcp.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.privilin.hmcp.beans.ButtonMappings;
import com.privilin.hmcp.beans.CloudFile;
import com.privilin.hmcp.beans.CloudPlayInfo;
import com.privilin.hmcp.beans.ColorMode;
import com.privilin.hmcp.beans.Control;
import com.privilin.hmcp.beans.ControlInfo;
import com.privilin.hmcp.beans.FPoint;
import com.privilin.hmcp.beans.GameArchitectureType;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilin.hmcp.beans.IntentExtraData;
import com.privilin.hmcp.beans.IntroImageInfo;
import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.beans.PlayTestData;
import com.privilin.hmcp.beans.RemoteCaptureParameters;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.SwitchStreamTypeData;
import com.privilin.hmcp.beans.TipsInfo;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.business.TransferHelper;
import com.privilin.hmcp.device.input.enums.KeyType;
import com.privilin.hmcp.enums.CloudFileProtocol;
import com.privilin.hmcp.enums.CloudOperation;
import com.privilin.hmcp.enums.DownloadMode;
import com.privilin.hmcp.enums.ELivingCapabilityStatus;
import com.privilin.hmcp.enums.MessageType;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.enums.TouchMode;
import com.privilin.hmcp.enums.WsMessageType;
import com.privilin.hmcp.listeners.AudioRecordSourceCallback;
import com.privilin.hmcp.listeners.CancelCallback;
import com.privilin.hmcp.listeners.CloudOperationListener;
import com.privilin.hmcp.listeners.ColorModeListener;
import com.privilin.hmcp.listeners.DownloadCallback;
import com.privilin.hmcp.listeners.GetCloudIMECallback;
import com.privilin.hmcp.listeners.HmFrameCallback;
import com.privilin.hmcp.listeners.HmStreamerIPCallback;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.HmcpUIListener;
import com.privilin.hmcp.listeners.ISeiListener;
import com.privilin.hmcp.listeners.OnCloudImageListListener;
import com.privilin.hmcp.listeners.OnContronListener;
import com.privilin.hmcp.listeners.OnLivingListener;
import com.privilin.hmcp.listeners.OnRelaunchGameListener;
import com.privilin.hmcp.listeners.OnRequestAliveListener;
import com.privilin.hmcp.listeners.OnSendMessageListener;
import com.privilin.hmcp.listeners.OnSendWsMessageListener;
import com.privilin.hmcp.listeners.OnStreamTypeChangeListener;
import com.privilin.hmcp.listeners.OnUpdataGameUIDListener;
import com.privilin.hmcp.listeners.QueryCallback;
import com.privilin.hmcp.listeners.RemoteCaptureListener;
import com.privilin.hmcp.listeners.SearchCallback;
import com.privilin.hmcp.listeners.StartRecordStreamListener;
import com.privilin.hmcp.listeners.StopRecordStreamListener;
import com.privilin.hmcp.listeners.SwitchIMECallback;
import com.privilin.hmcp.listeners.UpdateCallback;
import com.privilin.hmcp.listeners.WorkingFileCallback;
import com.privilin.hmcp.rtmp.widgets.IHmcpIJKVideoView;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.privilin.ijk.media.player.IMediaPlayer;

public interface IBaseHmcpVideoView {
    CloudPlayInfo getCloudPlayInfo();

    void onSwitchResolution(String resolution);

    /**
     * Overload that takes an end type, a ResolutionInfo and a stream type instead of a resolution
     * string, and returns a boolean.
     */
    boolean onSwitchResolution(int endType, ResolutionInfo resolutionInfo, int streamType);

    int getScreenWidth();

    int getScreenHeight();

    void setScreenHeight(int height);

    void setScreenWidth(int width);

    void onStart();

    void onResume();

    void onRestart(int endType);

    void release();

    /**
     * Variant of release that also takes a message string.
     */
    void release(String msg);

    void releaseNotStop();

    void onDestroy();

    void onStop();

    void onPause();

    String getInputUrl();

    void setSeiListener(ISeiListener seiListener);

    //点出来的键盘
    default void switchKeyboard(boolean keyboardShow){}

    /**
     * PC操作模式
     */
    default void setPCMouseMode(boolean pcMouseMode){};

    /**
     * Empty by default, so a view without a virtual keyboard ignores the request.
     */
    default void showVirtualKeyboard(boolean show){};

    default void setKeyPressedVibrator(boolean sign){}

    /**
     * Has two overloads: this one takes no flag, the other takes a reset flag, and both return an
     * int.
     */
    int resetInputTimer();

    int resetInputTimer(boolean reset);

    boolean inputText(String str);

    /**
     * 重启游戏实例
     */
    void restartGame(int restartType);

    void sendKeyboardEvent(String text, int keyCode);

    void setUserInfo(UserInfo userInfo);

    /**
     * Takes a queue name and a message type plus a listener, and also returns a boolean.
     */
    boolean sendMessage(String queueName, MessageType commandType, OnSendMessageListener onSendMessageListener);

    boolean sendWsMessage(String taskID, WsMessageType commandType, OnSendWsMessageListener onSendMessageListener);

    void setWsMessageListener(OnSendWsMessageListener onSendWsMessageListener);

    void queryControlUsers(OnContronListener onContronListener);

    void distributeControlPermit(List<ControlInfo> controlInfos, OnContronListener onContronListener);

    String getAppName();

    void backToGame();

    boolean sendCustomKeycode(HMInputOpData opData);

    default void showVirtualStick(boolean show){}

    /**
     * Returns false by default, so a view with no virtual stick reports it as hidden.
     */
    default boolean isVirtualStickShow(){
        return false;
    }

    /**
     * No-op by default; the alpha value is ignored unless overridden.
     */
    default void setVirtualStickAlpha(float alpha){}

    void setButtonMapping(ButtonMappings mappings);

    boolean setButtonMappingMode(int mode);

    void setAudioMute(boolean mute);

    //设置鼠标灵敏度
    default void setMouseSensitivity(float mouseSensitivity){}

    //获取鼠标灵敏度
    default float getMouseSensitivity(){
        // Returns 0 unless overridden. Because the setter above is also empty by default, a view
        // without mouse support neither stores nor reports a sensitivity.
        return 0;
    }

    default VirtualOperateType getOperateType(){
        // NONE is the answer for implementations that define no virtual operate type.
        return VirtualOperateType.NONE;
    }

    default void enterVirDeviceEditMode(VirtualOperateType operateType){}

    default void setControlListener(OnContronListener onContronListener){}

    void turnOnSound();

    void turnOffSound();

    /**
     * Returns false by default. The default setKeyPressedVibrator is empty too, so nothing changes
     * this value unless both are overridden.
     */
    default boolean getVirtualKeyVibrate(){
        return false;
    }

    /**
     * Returns false by default, so callers see that the touch mode was not applied.
     */
    default boolean setTouchMode(TouchMode touchMode){
        return false;
    }

    default TouchMode getTouchMode(){
        // TOUCH_MODE_NONE stays the reported mode while setTouchMode keeps its empty default.
        return TouchMode.TOUCH_MODE_NONE;
    }

    default void setShowVirtualRawKey(boolean show){}

    void setConfigInfo(String configInfo);

    void contronPlay(Control control, OnContronListener onContronListener);

    void setAudioRecordCallback(AudioRecordSourceCallback audioRecordSourceCallback);

    void setCloudOperationListener(CloudOperationListener cloudOperationListener);

    void getWorkingFile(CloudOperation operation, WorkingFileCallback workingFileCallback);

    void updateCloudFile(CloudOperation operation, List<CloudFile> cloudFile, UpdateCallback updateCallback);

    void upload(CloudFile cloudFile);

    void download(CloudFile cloudFile);

    void download(List<CloudFile> cloudFile, DownloadMode mode, DownloadCallback updateCallback);

    void cancelUpload();

    void cancelDownload();

    void cancelDownload(CloudFile cloudFile, CancelCallback cancelCallback);

    void queryCloudFile(QueryCallback queryCallback);

    void searchCloudFile(SearchCallback searchCallback);

    void getCloudImeType(GetCloudIMECallback getCloudIMECallback);
    void switchIME(SwitchIMECallback switchIMECallback);

    /**
     * Returns a raw ArrayList, so this interface does not fix the element type.
     */
    ArrayList getNetText();

    HmcpPlayerListener getHmcpPlayerListener();

    ELivingCapabilityStatus getLivingCapabilityStatus();

    boolean isOnSound();

    void setPlayerState(int playerState);

    void onExitGame();
    void setCustomVideoView(IHmcpIJKVideoView customVideoView);
    void updateGameUID(Bundle extraData, OnUpdataGameUIDListener onUpdataGameUIDListener);

    String getStreamUrl();

    IMediaPlayer getIMediaPlayer(boolean curSoftDecode);

    String getStreamingDomain();

    void getPinCode(OnContronListener onContronListener);

    void refreshTransferToken(int controlType, String deviceId);

    void requestKeepAlive(long delay, OnRequestAliveListener onRequestAliveListener);

    void requestStopKeepAlive(OnRequestAliveListener onRequestAliveListener);

    ScreenOrientation getScreenOrientation();

    void setScreenOrientation(ScreenOrientation screenOrientation);

    void sendSceneStopMessage(long taskID, String taskReport);

    int getVideoLatency();

    ResolutionInfo getCurResolution();

    ResolutionInfo getSetResolution();

    boolean isSwitchAuto();

    boolean isNetworkOk();

    int getBitRate();

    Bitmap getShortcut();

    int checkBitmap(Bitmap bitmap, float second);

    String getQRCodeData();

    void pauseGame();

    void setLoadingShow(boolean isShow);

    boolean isLoadingShow();

    void reconnection();

    void setAttachContext(Context c);

    void startPlay();

    void sendAudioData(byte[] bytes);

    void relaunchGame(OnRelaunchGameListener onRelaunchGameListener);

    void setColorMode(ColorMode colorMode, ColorModeListener colorModeListener);

    void sendKeyEvent(KeyType keyType);

    void getSwitchStreamTypeResult();

    void loadSwitchStreamTypeData(SwitchStreamTypeData switchStreamTypeData);

    /**
     * Overload of startPlay with a loading flag, alongside the no-argument startPlay above.
     */
    void startPlay(boolean isloading);

    void sendMotionEvent(int actionMove, FPoint fPoint);

    TransferHelper getTransferDelegate();

    String getCloudPlayStatusCode();

    void play();

    default GameArchitectureType getGameArchitectureType(){
        // ARM is returned unless an implementation reports another architecture.
        return GameArchitectureType.ARM;
    }

    long getLastUserOperationTimestamp();

    void stopAndDismiss(Activity player_activity, int streamType);

    IntroImageInfo getIntroImageInfo();

    /**
     * play exists both with no arguments and in this Bundle form, so callers can pass extra data
     * with the request.
     */
    void play(Bundle bundle);

    ResolutionInfo getResolutionInfo();

    void startLiving(String token, String pushUrl, OnLivingListener onLivingListener);

    void stopLiving(String token, OnLivingListener onLivingListener);

    List<ResolutionInfo> getResolutionList();

    List<TipsInfo> getTipsInfo();

    void changeStreamType(int liveStreamType, PlayStreamPayloadData playStreamPayloadData);

    ResolutionInfo getResolution(List<ResolutionInfo> resolutionList, String curResolution, String resolution);

    HashMap<String, String> getMetaInfos();

    /**
     * Takes the whole finish report in one call: an int status followed by seven strings, from the
     * request id to the stream device.
     */
    void reportFinishInfo(int status, String requestId, String dnsUrl, String machineId, String roomInfo, String errorData, String extraInfo, String streamDevice);

    VideoDelayInfo getReportDelayInfo();

    void setChangeStreamStatus(boolean b);

    VideoDelayInfo getClockDiffVideoLatencyInfo();

    void setStreamTypeChangeListener(OnStreamTypeChangeListener onStreamTypeChangeListener);

    void setHmcpPlayerListener(HmcpPlayerListener hmcpPlayerListener);

    void setUIListener(HmcpUIListener hmcpUIListener);

    void setHmFrameCallback(HmFrameCallback hmFrameCallback);

    void setHmStreamerIPCallback(HmStreamerIPCallback hmStreamerIPCallback);

    void setExtraData(IntentExtraData intentExtraData);

    void setImageSize();

    int getCurrentInputMode();

    boolean isTurnOffVideo();

    /**
     * 测试时直接播放指定的内容
     */
    void playForTesting(PlayTestData playTestData);

    /**
     * Returns, as an int, the file status for one operation and protocol pair.
     */
    int getCloudFileStatus(CloudOperation cloudOperation, CloudFileProtocol protocol);

    void entryQueue();

    void exitQueue();

    /**
     * Empty by default, so the listener is never called unless an implementation overrides this
     * method.
     */
    default void remoteCapture(RemoteCaptureParameters remoteCaptureParameters, RemoteCaptureListener remoteCaptureListener){}

    /**
     * Takes a page number and page size for a paged image list, and returns a boolean besides
     * receiving the listener.
     */
    boolean requestRemoteImageList(int page, int pageSize, OnCloudImageListListener onCloudImageListListener);

    void disconnectWSTest();

    /**
     * An overload of getMouseSensitivity that takes a float and returns nothing. Its default is
     * empty and separate from setMouseSensitivity.
     */
    default void getMouseSensitivity(float mouseSensitivity){}

    void startRecord();

    void stopRecord();

    /**
     * Stream recording has these listener-based start and stop calls, in addition to the
     * listener-free startRecord and stopRecord above.
     */
    void startRecordStream(StartRecordStreamListener startRecordStreamListener);

    void stopRecordStream(StopRecordStreamListener stopRecordStreamListener);

    /**
     * Takes a permission key and whether it was granted. The stream model's
     * handlePermissionResult, by contrast, takes no arguments and returns a boolean.
     */
    void handlePermissionResult(String key, boolean isGranted);
}
