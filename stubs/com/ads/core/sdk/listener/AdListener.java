// Stand-in for the ad SDK's feed-ad listener (com.ads.core.sdk.listener.AdListener).
package com.ads.core.sdk.listener;

import java.util.Map;

public interface AdListener {
    void onAdFailed(String adId, String message);

    void onAdClosed(String adId);

    void onAdClicked(String adId);

    void onAdShown(String adId);

    void onAdImpression(String adId, int first, int second, Map<String, ? extends Object> extras);

    void onAdLoaded(String adId);

    void onAdDismissed();
}
