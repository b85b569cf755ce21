// Stand-in for the ad SDK's dialog-ad loader (app.sdk.ad.core.loader.AdLoader): it shows no ads. A load
// keeps the request until destroy() empties the container and drops it.
package app.sdk.ad.core.loader;

import android.app.Activity;
import android.widget.FrameLayout;

import app.sdk.ad.core.listener.AdListener;

import java.util.Map;

public final class AdLoader {
    public Activity activity;
    public String placementId;
    public Map<String, ?> extras;
    public FrameLayout container;
    public AdListener listener;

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
