// Stand-in for org.webrtc.VideoFrame of WebRTC (native library, not loadable on the JVM): a frame
// with its buffer, rotation and time stamp.
package org.webrtc;

public class VideoFrame {

    /** Frame pixels; only the size is used here. */
    public interface Buffer {
        int getWidth();

        int getHeight();
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    /**
     * WebRTC rejects a null buffer or non-multiple-of-90 rotation with IllegalArgumentException;
     * this stub checks neither.
     */
    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
    }
}
