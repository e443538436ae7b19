// Stand-in for com.media.sdk.SdkObject of the cloud-streaming SDK (native): one session's media
// connection. There is no connection here, so the calls change nothing and the callbacks are only
// called by whoever drives a session (see AtKit's test shadow).
package com.media.sdk;

import android.content.Context;
import android.view.SurfaceView;

import com.blankj.utilcode.util.NetworkUtils;
import com.media.sdk.webrtc.VideoFrame;

public class SdkObject extends MediaObject {
    public void create(Context context) {
    }

    public void destroy() {
    }

    public void stop(int reason) {
    }

    public void setUser(String id, String playToken) {
    }

    public void setFullScreenView(SurfaceView view) {
    }

    public void setAudioDeviceIndex(int playIndex, int recordIndex, boolean speaker) {
    }

    public int setSpeakerMute(boolean mute) {
        return 0;
    }

    public int sendKeyboardData(int type, int timestamp, int key, int modifiers) {
        return 0;
    }

    public int sendMouseData(int type, int key, int modifiers, int flags, int dx, int dy) {
        return 0;
    }

    public int sendGamePadData(int buttons, int leftTrigger, int rightTrigger, int leftThumb, int rightThumb, int uid) {
        return 0;
    }

    public int onConnect(String id, int type, int state, int channel) {
        return 0;
    }

    public int onCursorData(String id, CursorData cursor) {
        return 0;
    }

    public int onCursorId(String id, CursorData cursor) {
        return 0;
    }

    public int onCursorPos(String id, CursorData cursor) {
        return 0;
    }

    public int onCustomData(String id, String type, byte[] data) {
        return 0;
    }

    public int onJsonData(String id, String json) {
        return 0;
    }

    public int onKeyboardData(String id, KeyboardData data, int channel) {
        return 0;
    }

    public int onMouseData(String id, MouseData data, int channel) {
        return 0;
    }

    public int onNetworkConnected(NetworkUtils.NetworkType type) {
        return 0;
    }

    public int onNetworkDisconnected() {
        return 0;
    }

    public int onRemoteVideoFrame(String id, int channelType, int channelIndex, boolean cloudRender, VideoFrame frame) {
        return 0;
    }
}
