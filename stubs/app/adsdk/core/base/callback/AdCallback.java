// Stand-in for the ad SDK's reward-video callback interface (app.adsdk.core.base.callback.AdCallback).
package app.adsdk.core.base.callback;

import java.util.Map;

public interface AdCallback {
    void onAdLoadFailed(String serial);

    void onAdShowFailed(String serial, String message);

    void onAdClosed(String serial);

    void onAdReward(String serial);

    void onRewardEarned(String serial);

    void onAdCached(String serial);

    void onAdPlayComplete(String serial);

    void onVideoReward(String serial, int installMode, int code, Map<String, ? extends Object> extra);

    void onAdVideoCached(String serial);

    void onAdDismissed();
}
