// Stands in for the ad SDK (core.d.l): the meta of one ad. Q() app name, T() interaction type (4 = download),
// U() extra record, ag() ad id, L() pop-up mode (non-zero: ask with the pop-up before downloading).
package com.bytedance.sdk.openadsdk.core.d;

public class l {
    public final String adId;
    public final String appName;
    public final int interactionType;
    public final int popupMode;
    public final k extra;

    public l(String adId, String appName, int interactionType, int popupMode, k extra) {
        this.adId = adId;
        this.appName = appName;
        this.interactionType = interactionType;
        this.popupMode = popupMode;
        this.extra = extra;
    }

    public String Q() {
        return appName;
    }

    public int T() {
        return interactionType;
    }

    public k U() {
        return extra;
    }

    public String ag() {
        return adId;
    }

    public int L() {
        return popupMode;
    }
}
