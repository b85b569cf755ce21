// Stand-in for the ad SDK's splash-ad callback interface (app.adsdk.core.base.callback.SplashCallback).
package app.adsdk.core.base.callback;

import java.util.Map;

public interface SplashCallback {
    void hideSplash();

    void onSplashDismissed(String serial);

    void onSplashError(String serial);

    void onSplashFailed(String serial, String message);

    void onSplashFinished(String serial);

    void onSplashReport(String serial, int code, Map<String, ? extends Object> extra);

    void onSplashSkipped(String serial);
}
