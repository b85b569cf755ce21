// Stand-in for the ad SDK's dialog-ad listener (app.sdk.ad.core.listener.AdListener).
package app.sdk.ad.core.listener;

import java.util.Map;

public interface AdListener {
    void onAdRequest(String adPlacementId, int adWidth, int adHeight, Map<String, ? extends Object> localExtra);

    void onAdLoaded();

    void onAdSkip(String adPlacementId);

    void onAdClick(String adPlacementId);

    void onAdClose(String adPlacementId);

    void onAdError(String adPlacementId, String errorMessage);

    void onAdShow(String unitId);
}
