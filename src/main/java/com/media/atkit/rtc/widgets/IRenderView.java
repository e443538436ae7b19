/*
 * Declares the rendering surface contract on top of IRenderViewBase: callers set the incoming
 * video size, choose stretching or a WebRTC scaling type, toggle panda mode, request a layout pass
 * and ask for a frame capture delivered through a callback.
 */
package com.media.atkit.rtc.widgets;

import com.media.atkit.listeners.FrameCaptureCallback;
import com.media.atkit.listeners.IRenderViewBase;

import org.webrtc.RendererCommon;

public interface IRenderView extends IRenderViewBase {
    /**
     * 开启熊猫模式
     */
    boolean enablePandaMode(boolean gamePandaMode);

    /**
     * 视频大小
     */
    void setVideoSize(int width, int height);

    void setRenderStretch(boolean stretch);

    /**
     * 截屏回调
     */
    void frameCapture(FrameCaptureCallback callback);
    /**
     * 设置缩放模式
     *
     * @param scalingType scaling type
     */
    void setScalingType(RendererCommon.ScalingType scalingType);

    void requestLayout();
}
