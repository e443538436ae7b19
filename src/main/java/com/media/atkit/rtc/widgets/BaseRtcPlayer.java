/*
 * Places an RTC renderer view inside the host video view. initVideoView reads the render type from
 * PriviLioManager, and applyRenderType passes it to setRender. For type 1, setRender builds an
 * RtcSurfaceViewRenderer and swaps it in as the host's first child; for type 0 it only removes the
 * current view. Before a new view is attached, the old one is taken out of the host and
 * unbindEGLSurface releases the renderer kept in viewRender. initVideoView has to run before
 * setRender, because type 1 builds the renderer from mAppContext, which initVideoView sets.
 */
package com.media.atkit.rtc.widgets;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.media.atkit.AbsIjkVideoView;
import com.media.atkit.PriviLioManager;
import com.media.atkit.enums.ScreenOrientation;
import com.media.atkit.listeners.PriviLioVideoPlayerListener;
import com.media.atkit.listeners.IRenderViewBase;
import com.media.atkit.utils.CcallJava;
import com.blankj.utilcode.util.LogUtils;
import com.media.sdk.webrtc.SurfaceViewRenderer;
import com.media.sdk.webrtc.VideoSink;

import java.util.ArrayList;
import java.util.List;

public class BaseRtcPlayer implements CcallJava.OnFrameDelayListener {
    public static final int APK_TYPE_NON_POOL = 3;
    public static final int APK_TYPE_POOL_BINTANG = 1;
    public static final int APK_TYPE_POOL_NON_BINTANG = 2;
    private static final String logTag = "BaseRtcPlayer";
    private PriviLioVideoPlayerListener playerListener;
    protected Context mAppContext;
    protected Context mContext;
    protected IRenderView mRenderView;
    private List<Integer> renderTypes = new ArrayList();
    private int renderTypeIndex = 0;
    private int videoViewType = 0;
    protected AbsIjkVideoView ijkVideoView;
    protected VideoSink viewRender;

    /**
     * With a null context the method returns before storing the host view, so ijkVideoView stays
     * null and every method that checks it does nothing.
     */
    public BaseRtcPlayer(Context context, AbsIjkVideoView videoView) {
        if (context == null) {
            Log.e(logTag, "rtcPlayer init fail, context is null");
            return;
        }
        this.ijkVideoView = videoView;
    }

    private void applyRenderType() {
        // renderTypeIndex stays 0 and the list is refilled with the current type, so the type read
        // back is unchanged: a type of 1 gives the list [1] and then setRender(1).
        this.renderTypes.clear();
        this.renderTypes.add(Integer.valueOf(this.videoViewType));
        this.videoViewType = this.renderTypes.get(this.renderTypeIndex).intValue();
        setRender(this.videoViewType);
    }

    private void attachRenderView(IRenderView renderView) {
        if (this.ijkVideoView != null) {
            if (this.mRenderView != null) {
                SurfaceView removeView = this.mRenderView.getView();
                // The field is cleared before the old view leaves the host, and unbindEGLSurface
                // still sees the previous renderer in viewRender.
                this.mRenderView = null;
                unbindEGLSurface();
                this.ijkVideoView.removeView(removeView);
            }
            if (renderView != null) {
                this.mRenderView = renderView;
                final View newView = this.mRenderView.getView();
                // A one-shot listener that removes itself on the first layout pass and logs the
                // size the new view received.
                newView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        newView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int measuredWidth = newView.getMeasuredWidth();
                        int measuredHeight = newView.getMeasuredHeight();
                        int width = newView.getWidth();
                        Log.d(BaseRtcPlayer.logTag, (BaseRtcPlayer.this.mRenderView instanceof RtcSurfaceViewRenderer ? "Surface " : "Texture ") + "RenderView size: measuredWidth=" + measuredWidth + ", measuredHeight=" + measuredHeight + ", width=" + width + ", height=" + newView.getHeight());
                    }
                });
                // Wrap-content in both directions, with gravity 17 (centre) inside the FrameLayout
                // host.
                newView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
                // Index 0 puts the render view beneath any other children of the host.
                this.ijkVideoView.addView(newView, 0);
                this.ijkVideoView.setRenderView(renderView);
            }
        }
    }

    public IRenderViewBase getRenderView() {
        return this.mRenderView;
    }

    public ScreenOrientation getScreenOrientation() {
        if (this.ijkVideoView == null) {
            // Falls back to landscape when there is no host view.
            return ScreenOrientation.LANDSCAPE;
        }
        return this.ijkVideoView.getScreenOrientation();
    }

    public void initVideoView(Context context) {
        if (this.ijkVideoView != null) {
            this.mAppContext = context.getApplicationContext();
            this.videoViewType = PriviLioManager.getInstance().getVideoViewType();
            applyRenderType();
        }
    }

    public void notifyStasticInfo(int frameNumber, long size, String deviceKey) {
    }

    /**
     * playerListener must be set through setHmcpVideoPlayerListener first, otherwise this call
     * throws NullPointerException.
     */
    public void onFirstFrameArrival() {
        this.playerListener.onFirstFrameArrival();
        LogUtils.d("onFirstFrameArrival");
    }

    public void onFrameDelay(int rtcFrameCount, int rtcPlayFrameCount, int rtcFrameQueueSize, float currentBufferTimeSec) {
    }

    public void release(boolean clearLastFrame) {
    }

    public void reportFrameDelayInfo(String deviceKey) {
    }

    public void sendSceneChangedMessage(String currentStreamName, String deviceKey) {
    }

    public void setHmcpVideoPlayerListener(PriviLioVideoPlayerListener listener) {
        this.playerListener = listener;
    }

    public void setRender(int type) {
        if (this.ijkVideoView != null) {
            switch (type) {
                // Type 0 detaches the current view without adding another, and any other unhandled
                // type leaves things unchanged.
                case 0:
                    attachRenderView(null);
                    return;
                case 1:
                    RtcSurfaceViewRenderer rtcRenderView = new RtcSurfaceViewRenderer(this.mAppContext);
                    rtcRenderView.onFirstFrameRendered();
                    attachRenderView(rtcRenderView);
                    // Kept after the attach, which releases the previous renderer, so that
                    // unbindEGLSurface can release this renderer later.
                    this.viewRender = rtcRenderView;
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Replaces the reference only; the host's child views are not touched.
     */
    public void setmRenderView(IRenderView mRenderView) {
        this.mRenderView = mRenderView;
    }

    public void stopPlay() {
        if (this.ijkVideoView != null) {
            // Re-applies the current type, so type 1 swaps in a fresh renderer and type 0 just
            // removes the view; release(true) then runs, and its body is empty here.
            applyRenderType();
            release(true);
        }
    }

    public void unbindEGLSurface() {
        // Releases only when viewRender is a SurfaceViewRenderer; a null viewRender fails the
        // instanceof test and is skipped.
        if (this.viewRender instanceof SurfaceViewRenderer) {
            ((SurfaceViewRenderer) this.viewRender).release();
            Log.d(logTag, "unbindEGLSurface->SurfaceViewRenderer->releaseEglSurface success");
        }
    }
}
