// Stand-in for the ad SDK's splash lifecycle helper (app.ads.sdk.core.splash.AdLoader): release() cancels
// splash results still pending on the main thread.
package app.ads.sdk.core.splash;

public final class AdLoader {
    public void release() {
        SplashAdManager.instance.cancelPending();
    }
}
