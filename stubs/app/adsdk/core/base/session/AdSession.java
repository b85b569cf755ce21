// Stand-in for the ad SDK's reward-video session (app.adsdk.core.base.session.AdSession): loadRewardVideo()
// "loads" a video that plays nothing; on the main thread it reports it cached and ready, handing the caller
// the holder to show (AdCallback.onVideoReward), as a real session does once the video is downloaded.
package app.adsdk.core.base.session;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.adsdk.core.base.callback.AdCallback;
import app.adsdk.core.base.holder.AdHolder;
import app.adsdk.core.toutiao.TtAdHolder;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.ref.WeakReference;
import java.util.Collections;

public final class AdSession {
    public final WeakReference<Activity> mActivity;
    public final String placementId;
    public final AdCallback callback;
    public AdHolder adHolder;

    public AdSession(Activity activity, String placementId, AdCallback callback) {
        this.mActivity = new WeakReference<>(activity);
        this.placementId = placementId;
        this.callback = callback;
    }

    public void loadRewardVideo() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adHolder = new TtAdHolder(placementId, new TTRewardVideoAd(), callback);
                callback.onAdCached(placementId);
                callback.onAdVideoCached(placementId);
                callback.onVideoReward(placementId, 0, 0, Collections.<String, Object>emptyMap());
            }
        });
    }
}
