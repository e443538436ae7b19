// Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk of the Pangle/CSJ ad SDK (not on Maven Central).
// No ad server here: every load ends in the listener's onError, so no ad is ever shown.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = context -> new NoAdNative();

    private TTAdSdk() {}

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Answers every load with the no-ad error. */
    private static final class NoAdNative implements TTAdNative {
        private static final int NO_AD = -1;
        private static final String NO_AD_MESSAGE = "no ad";

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            listener.onError(NO_AD, NO_AD_MESSAGE);
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            listener.onError(NO_AD, NO_AD_MESSAGE);
        }
    }
}
