// Stand-in for com.media.sdk.webrtc.GlRectDrawer, the SDK's copy of WebRTC's GL drawer (native
// GL), which can't run here.
package com.media.sdk.webrtc;

public class GlRectDrawer {
}
