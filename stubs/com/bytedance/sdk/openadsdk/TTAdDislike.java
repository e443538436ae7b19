// Stand-in for com.bytedance.sdk.openadsdk.TTAdDislike of the Pangle/CSJ ad SDK (not on Maven Central).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    /** Told which reason the user picked when closing an ad. */
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
    }
}
