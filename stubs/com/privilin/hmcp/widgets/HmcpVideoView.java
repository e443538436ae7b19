// Stand-in for the hmcp cloud-game SDK's video view (a native streaming player that connects to
// the vendor's servers), which can't run here. It shows nothing and sends nothing; it walks the
// app through a session's states: restart -> status 7 (ready to queue), entryQueue -> status 1
// (queue passed), play -> onSuccess. There is no stream, so no resolutions and no delay info.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.enums.TouchMode;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.utils.StatusCallbackUtil;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;

import java.util.Collections;
import java.util.List;

public class HmcpVideoView extends FrameLayout {
    private HmcpPlayerListener listener;
    private VirtualOperateType virtualDeviceType = VirtualOperateType.NONE;

    public HmcpVideoView(Context context) {
        super(context);
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHmcpPlayerListener(HmcpPlayerListener listener) {
        this.listener = listener;
    }

    private void status(int status) {
        if (listener != null) {
            listener.HmcpPlayerStatusCallback("{\"" + StatusCallbackUtil.STATUS + "\":" + status + "}");
        }
    }

    public void onRestart(int delayMillis) {
        postDelayed(() -> status(7), delayMillis);
    }

    public void entryQueue() {
        post(() -> status(1));
    }

    public void play() {
        post(() -> {
            if (listener != null) {
                listener.onSuccess();
            }
        });
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void setTouchMode(TouchMode touchMode) {
    }

    public VirtualOperateType getVirtualDeviceType() {
        return virtualDeviceType;
    }

    public void setVirtualDeviceType(VirtualOperateType virtualDeviceType) {
        this.virtualDeviceType = virtualDeviceType;
    }

    public void sendCustomKeycode(HMInputOpData data) {
    }

    public void setMouseSensitivity(float sensitivity) {
    }

    public List<ResolutionInfo> getResolutionList() {
        return Collections.emptyList();
    }

    public void onSwitchResolution(int level, ResolutionInfo resolution, int mode) {
    }

    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        return null;
    }
}
