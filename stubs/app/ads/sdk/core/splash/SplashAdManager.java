// Stand-in for the ad SDK's splash-ad manager (app.ads.sdk.core.splash.SplashAdManager): it shows no ad and,
// on the main thread after the call returns, reports the splash as a finished ad so the caller hides it.
package app.ads.sdk.core.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.adsdk.core.base.callback.SplashCallback;

import java.util.Map;

public final class SplashAdManager {
    public static final SplashAdManager instance = new SplashAdManager();

    private Handler handler;

    public void loadSplashAd(Activity activity, final String placementId, Map<String, ?> extras, FrameLayout container,
            final SplashCallback callback) {
        handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSplashFinished(placementId);
            }
        });
    }

    void cancelPending() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }
}
