/*
 * Callback contract implemented by the video view's host; every method returns void, so events
 * flow one way, from the player to the listener. Status updates arrive as JSON strings read by the
 * StatusCallbackUtil.STATUS key. Errors come both as string code and message pairs and as
 * ErrorType values. The cloud PC's mouse reports button state together with width and height
 * rates.
 */
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
import com.privilin.hmcp.enums.ErrorType;
import com.privilin.hmcp.enums.NetWorkState;

/**
 * Events of the hmcp video view: status JSON (StatusCallbackUtil.STATUS), queue, play, errors,
 * network, input and the mouse of the cloud PC.
 */
public interface HmcpPlayerListener {
    void HmcpPlayerStatusCallback(String callback);

    void onExitQueue();

    void onInterceptIntent(String intentData);

    void onMessage(String message);

    void onQueueStart();

    void onSuccess();

    void onPlayStatus(int status, long value, String data);

    void onPlayerError(String errorCode, String errorMsg);

    void onError(ErrorType errorType, String errorInfo);

    void onNetworkChanged(NetWorkState networkState);

    void onSceneChanged(String sceneMessage);

    void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);

    void onCloudDeviceStatus(String message);

    void onInputDevice(int deviceId, int action);

    void onMiscResponse(String miscMsg);

    void onPermissionNotGranted(String denyList);

    void onInputMessage(String message);

    void onMouseLeftButton(boolean buttonDown, float widthRate, float heightRate);

    void onMouseRightButton(boolean buttonDown, float widthRate, float heightRate);

    void onMouseWheel(int value, boolean nanoTime);
}
