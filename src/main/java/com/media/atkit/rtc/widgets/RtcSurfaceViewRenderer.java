/*
 * Extends the SurfaceViewRenderer with the IRenderView operations. A MeasureHelper is fed the
 * video size and rotation, single frames can be captured through a frame listener, and touch
 * points are mapped to fractions of the view's size. videoRotation is set through
 * setVideoRotation, and a value of 90 switches the portrait mapping to a rotated formula.
 */
package com.media.atkit.rtc.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.media.atkit.listeners.FrameCaptureCallback;
import com.media.atkit.rtmp.widgets.MeasureHelper;
import com.media.sdk.webrtc.EglRenderer;
import com.media.sdk.webrtc.SurfaceViewRenderer;

public class RtcSurfaceViewRenderer extends SurfaceViewRenderer implements IRenderView {
    private MeasureHelper measureHelper;
    private int videoRotation;

    public RtcSurfaceViewRenderer(Context context) {
        super(context);
        initState();
    }

    public RtcSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    private void initState() {
        this.measureHelper = new MeasureHelper(this);
        this.videoRotation = 0;
    }

    /**
     * Always reports false.
     */
    public boolean enablePandaMode(boolean enable) {
        return false;
    }

    public void frameCapture(final FrameCaptureCallback callback) {
        if (callback != null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            // The callback gets each delivered bitmap at scale 1.0, and removal of the listener is
            // posted to the main looper rather than done inside onFrame.
            addFrameListener(new EglRenderer.FrameListener() {
                private void removeSelf() {
                    RtcSurfaceViewRenderer.this.removeFrameListener(this);
                }

                public void onFrame(Bitmap bitmap) {
                    callback.onFrameCapture(bitmap);
                    handler.post(new Runnable() {
                        public void run() {
                            removeSelf();
                        }
                    });
                }
            }, 1.0f);
        }
    }

    // Returns the touch position relative to the render view, as a fraction of its size.
    public float getLandscapeX(float x, float y) {
        Point renderSize = new Point();
        renderSize.x = getMeasuredWidth();
        renderSize.y = getMeasuredHeight();
        float left = getX();
        getY();
        getBottom();
        getRight();
        // The *100/100 cancels out, so the result is (x - left) / width; for example x=300,
        // left=100, width=800 gives 0.25.
        return (x - left) / renderSize.x * 100.0f / 100.0f;
    }

    public float getLandscapeY(float x, float y) {
        Point renderSize = new Point();
        renderSize.x = getMeasuredWidth();
        renderSize.y = getMeasuredHeight();
        getX();
        float top = getY();
        getBottom();
        getRight();
        // Same as the X case on the vertical axis: (y - top) / height.
        return (y - top) / renderSize.y * 100.0f / 100.0f;
    }

    public float getPortaitX(float x, float y) {
        Point renderSize = new Point();
        renderSize.x = getMeasuredWidth();
        renderSize.y = getMeasuredHeight();
        getX();
        float top = getY();
        float bottom = getBottom();
        getRight();
        float offset;
        float extent;
        // At 90 degrees the offset is measured from the top against the height. Otherwise a span
        // as long as the width is centred between top and bottom: with top=0, bottom=1000 and
        // width=600 the span starts at 200, so y=500 gives 300/600=0.5.
        if (this.videoRotation == 90) {
            offset = y - top;
            extent = renderSize.y;
        } else {
            extent = renderSize.x;
            offset = y - (top + bottom - extent) / 2.0f;
        }
        return offset / extent * 100.0f / 100.0f;
    }

    public float getPortaitY(float x, float y) {
        Point renderSize = new Point();
        renderSize.x = getMeasuredWidth();
        renderSize.y = getMeasuredHeight();
        float left = getX();
        getY();
        getBottom();
        float right = getRight();
        if (this.videoRotation == 90) {
            // At 90 degrees the horizontal fraction is inverted, so a touch at the left edge gives
            // 1.
            return 1.0f - (x - left) / renderSize.x * 100.0f / 100.0f;
        }
        float extent = renderSize.y;
        // A span as long as the height is centred between left and right, and the result runs from
        // 1 at its start to 0 at its end; for example left=0, right=1000 and height=600 put the
        // start at 200, so x=350 gives (600-150)/600=0.75.
        return (extent - (x - (left + right - extent) / 2.0f)) / extent * 100.0f / 100.0f;
    }

    public SurfaceView getView() {
        return this;
    }

    public void onFirstFrameRendered() {
        super.onFirstFrameRendered();
    }

    /**
     * Kept here for the portrait mapping and also passed to MeasureHelper.
     */
    public void setVideoRotation(int degree) {
        this.videoRotation = degree;
        this.measureHelper.setVideoRotation(degree);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        // Sizes that are zero or negative are ignored; a valid size is stored and a new layout
        // pass is requested.
        if (videoWidth > 0 && videoHeight > 0) {
            this.measureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }
}
