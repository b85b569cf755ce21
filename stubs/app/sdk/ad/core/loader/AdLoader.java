// Stand-in for the ad SDK's dialog-ad loader (app.sdk.ad.core.loader.AdLoader): it shows no ads. A load
// keeps the container until destroy() empties it.
package app.sdk.ad.core.loader;

import android.app.Activity;
import android.widget.FrameLayout;

import app.sdk.ad.core.listener.AdListener;

import java.util.Map;

public final class AdLoader {
    private FrameLayout container;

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
