// Stand-in for com.media.sdk.webrtc.EglBase, the SDK's copy of WebRTC's EGL wrapper (native GL),
// which can't run here.
package com.media.sdk.webrtc;

public class EglBase {
    /**
     * Empty here; WebRTC's lists EGL config attributes.
     */
    public static final int[] CONFIG_PLAIN = new int[0];

    public interface Context {
    }
}
