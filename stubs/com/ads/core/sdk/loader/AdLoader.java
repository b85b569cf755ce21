// Stand-in for the ad SDK's feed-ad loader (com.ads.core.sdk.loader.AdLoader): it shows no ads. A load keeps the
// container until destroy() empties it.
package com.ads.core.sdk.loader;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ads.core.sdk.listener.AdListener;

import java.util.Map;

public final class AdLoader {
    private FrameLayout container;

    /** Kotlin-style default call (mask: which arguments take their defaults); the stand-in ignores extras. */
    public static void load$default(AdLoader loader, Activity activity, String placementId, Map<String, ?> extras,
            FrameLayout container, AdListener listener, int mask) {
        loader.load(activity, placementId, extras, container, listener);
    }

    public void load(Activity activity, String placementId, Map<String, ?> extras, FrameLayout container, AdListener listener) {
        this.container = container;
    }

    public void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
    }
}
