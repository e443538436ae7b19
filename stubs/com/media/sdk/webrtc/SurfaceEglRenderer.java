// Stand-in for com.media.sdk.webrtc.SurfaceEglRenderer, the SDK's copy of WebRTC's renderer into a
// SurfaceTexture (native GL), which can't run here: frames are not drawn.
package com.media.sdk.webrtc;

import android.graphics.SurfaceTexture;

public class SurfaceEglRenderer {
    public SurfaceEglRenderer(String name) {
    }

    public void init(EglBase.Context sharedContext, int[] configAttributes, GlRectDrawer drawer) {
    }

    public void createEglSurface(SurfaceTexture texture) {
    }

    public void onFrame(VideoFrame frame) {
    }

    public void release() {
    }
}
