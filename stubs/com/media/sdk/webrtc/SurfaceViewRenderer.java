// Stand-in for com.media.sdk.webrtc.SurfaceViewRenderer, the SDK's copy of WebRTC's SurfaceView
// renderer (native GL), which can't run here: it is a plain SurfaceView that takes frames without
// drawing them, and the first frame calls onFirstFrameRendered.
package com.media.sdk.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.webrtc.RendererCommon;

import java.util.ArrayList;
import java.util.List;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private final List<EglRenderer.FrameListener> frameListeners = new ArrayList<>();
    private boolean firstFrameRendered;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            post(this::onFirstFrameRendered);
        }
    }

    public void onFirstFrameRendered() {
    }

    /**
     * Listeners are stored but never called and scale is ignored; WebRTC calls each once with a
     * bitmap of the next frame, scaled by scale.
     */
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        frameListeners.add(listener);
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        frameListeners.remove(listener);
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setRenderStretch(boolean stretch) {
    }

    public void release() {
        frameListeners.clear();
        firstFrameRendered = false;
    }
}
