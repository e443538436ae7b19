// Stand-in for com.bytedance.sdk.openadsdk.TTAdLoadType of the Pangle/CSJ ad SDK (not on Maven Central).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { LOAD }
