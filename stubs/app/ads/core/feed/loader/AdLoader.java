// Stand-in for the ad SDK's feed-ad loader (app.ads.core.feed.loader.AdLoader): it shows no ads. A load keeps the
// container until destroy() empties it.
package app.ads.core.feed.loader;

import android.app.Activity;
import android.widget.FrameLayout;

import app.sdk.core.ad.callback.AdListener;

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
