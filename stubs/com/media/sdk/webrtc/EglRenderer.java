// Stand-in for com.media.sdk.webrtc.EglRenderer, the SDK's copy of WebRTC's EGL renderer (native
// GL); only its frame-listener type is used.
package com.media.sdk.webrtc;

import android.graphics.Bitmap;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
