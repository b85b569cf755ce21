// Stand-in for the ad SDK's toutiao adapter holder (app.adsdk.core.toutiao.TtAdHolder): holds the
// reward video and turns its interaction events into the session callback's calls.
package app.adsdk.core.toutiao;

import app.adsdk.core.base.callback.AdCallback;
import app.adsdk.core.base.holder.AdHolder;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class TtAdHolder extends AdHolder {
    public final TTRewardVideoAd rewardVideoAd;

    public TtAdHolder(final String placementId, TTRewardVideoAd rewardVideoAd, final AdCallback callback) {
        this.rewardVideoAd = rewardVideoAd;
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                if (rewardVerify) {
                    callback.onAdReward(placementId);
                }
            }

            @Override
            public void onAdClose() {
                callback.onRewardEarned(placementId);
            }
        });
    }
}
