// Stand-in for com.bytedance.sdk.openadsdk.TTAdManager of the Pangle/CSJ ad SDK (not on Maven Central).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
