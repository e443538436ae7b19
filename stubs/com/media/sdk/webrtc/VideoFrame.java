// Stand-in for com.media.sdk.webrtc.VideoFrame, the SDK's copy of WebRTC's VideoFrame.
package com.media.sdk.webrtc;

public class VideoFrame extends org.webrtc.VideoFrame {
    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        super(buffer, rotation, timestampNs);
    }
}
