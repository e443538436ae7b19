// Stand-in for org.webrtc.RendererCommon of WebRTC (native library, not loadable on the JVM).
// Only the nested ScalingType enum is used.
package org.webrtc;

public class RendererCommon {

    /** How a video frame is fitted into its view. */
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}
