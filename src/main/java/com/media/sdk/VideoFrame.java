/*
 * Subclasses the WebRTC video frame so frames can be built as this package's type, either from
 * parts or from an existing WebRTC frame.
 */
package com.media.sdk;

public class VideoFrame extends org.webrtc.VideoFrame {
    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        super(buffer, rotation, timestampNs);
    }

    /**
     * Takes the source frame's buffer object, rotation and timestamp as they are.
     */
    public VideoFrame(org.webrtc.VideoFrame videoFrame) {
        super(videoFrame.getBuffer(), videoFrame.getRotation(), videoFrame.getTimestampNs());
    }
}
