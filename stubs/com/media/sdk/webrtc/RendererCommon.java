// Stand-in for com.media.sdk.webrtc.RendererCommon, the SDK's copy of WebRTC's RendererCommon; it
// is the same type as org.webrtc.RendererCommon, so ScalingType is one enum under both names.
package com.media.sdk.webrtc;

public class RendererCommon extends org.webrtc.RendererCommon {
}
