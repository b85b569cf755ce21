// Stand-in for the ad SDK's feed-ad loader (app.ads.core.feed.loader.AdLoader): it shows no ads. A load keeps the
// request (activity, placement, container, listener) until destroy() empties the container and drops it.
package app.ads.core.feed.loader;

import android.app.Activity;
import android.widget.FrameLayout;

import app.sdk.core.ad.callback.AdListener;

import java.util.Collections;
import java.util.Map;

public final class AdLoader {
    public Activity activity;
    public String placementId;
    public Map<String, ?> extras;
    public FrameLayout container;
    public AdListener listener;

    /** Kotlin-style default call: bit 4 of mask replaces {@code extras} by an empty map. */
    public static void load$default(AdLoader loader, Activity activity, String placementId, Map<String, ?> extras,
            FrameLayout container, AdListener listener, int mask) {
        loader.load(activity, placementId, (mask & 4) != 0 ? Collections.<String, Object>emptyMap() : extras, container, listener);
    }

    public void load(Activity activity, String placementId, Map<String, ?> extras, FrameLayout container, AdListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.extras = extras;
        this.container = container;
        this.listener = listener;
    }

    public void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
        activity = null;
        container = null;
        listener = null;
    }
}
