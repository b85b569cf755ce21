// Stand-in for the ad SDK's reward-video ad (com.bytedance.sdk.openadsdk.TTRewardVideoAd): it plays no video.
// showRewardVideoAd tells its interaction listener, in a real ad's order: shown, reward verified, closed.
// A test may set skipReward to play the ad without granting the reward (closed without verification).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTRewardVideoAd {
    public static boolean skipReward;

    public interface RewardAdInteractionListener {
        void onAdShow();

        /**
         * Takes only the verify flag; Pangle's onRewardVerify also carries the reward amount and
         * name.
         */
        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        // Reports all three at once on the calling thread; Pangle's ad reports them while its
        // video plays.
        listener.onAdShow();
        if (!skipReward) {
            listener.onRewardVerify(true);
        }
        listener.onAdClose();
    }
}
