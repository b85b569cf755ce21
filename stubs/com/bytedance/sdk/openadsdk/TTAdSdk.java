// Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): one ad manager that makes
// native-ad objects; they load nothing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final AdManager adManager = new AdManager();

    private TTAdSdk() {
    }

    public static AdManager getAdManager() {
        return adManager;
    }

    /** Stands in for TTAdManager. */
    public static final class AdManager {
        public AdNative createAdNative(Context context) {
            return new AdNative();
        }
    }

    /** Stands in for TTAdNative: the ad-loading object (loads nothing). */
    public static final class AdNative {
    }
}
