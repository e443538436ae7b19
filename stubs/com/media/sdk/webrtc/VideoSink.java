// Stand-in for com.media.sdk.webrtc.VideoSink, the SDK's copy of WebRTC's VideoSink.
package com.media.sdk.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
