// Stand-in for com.bytedance.sdk.openadsdk.TTRewardVideoAd of the Pangle/CSJ ad SDK (not on Maven
// Central): a loaded reward video. The stand-in SDK never loads one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public interface TTRewardVideoAd {

    void showRewardVideoAd(Activity activity);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extra);
    }
}
