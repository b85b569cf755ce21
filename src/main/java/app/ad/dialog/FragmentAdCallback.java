/*
 * Forwards ad events from a dialog fragment to MyApplication.AdLauncher, doing the same work as
 * the listener inside AdDialog. It looks up the activity from the fragment on every event. Only
 * the request and show callbacks do anything; the others are empty.
 */
package app.ad.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.util.StringDecoder;
import app.sdk.ad.core.listener.AdListener;

import com.renvatia.singlead.page.common.BaseDialogFragment;
import com.renvatia.singlead.utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FragmentAdCallback implements AdListener {
    /**
     * The fragment is kept for this listener's lifetime, and its activity is read fresh on each
     * event.
     */
    public final BaseDialogFragment fragment;

    public FragmentAdCallback(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdRequest(String adPlacementId, int adWidth, int adHeight, Map<String, ? extends Object> localExtra) {
        // Height and then width are stored as strings before the localExtra entries are copied
        // over them, so an equal key replaces them. localExtra and its values must be non-null.
        Map<String, Object> extras = new HashMap<>();
        extras.put(
                StringDecoder.decode(""),
                String.valueOf(adHeight)
        );
        extras.put(
                StringDecoder.decode(""),
                String.valueOf(adWidth)
        );

        for (Map.Entry<String, ? extends Object> extraEntry : localExtra.entrySet())
            extras.put(extraEntry.getKey(), extraEntry.getValue().toString());

        FragmentActivity activity = fragment.getActivity();
        // The launch is skipped when the fragment has no activity, for example after it has been
        // detached.
        if (activity != null) {
            MyApplication.AdLauncher.launchAd(MyApplication.Companion, activity, StringDecoder.decode(""), null, extras, 4);
        }
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * 广告跳过
     */
    @Override
    public void onAdSkip(@NonNull String adPlacementId) {
    }

    /**
     * 广告被点击
     */
    @Override
    public void onAdClick(@NonNull String adPlacementId) {
    }

    /**
     * 广告关闭
     */
    @Override
    public void onAdClose(@NonNull String adPlacementId) {
    }

    /**
     * 广告加载错误
     */
    @Override
    public void onAdError(@NonNull String adPlacementId, String errorMessage) {
    }

    /**
     * 广告展示
     */
    @Override
    public void onAdShow(String unitId) {
        FragmentActivity activity = fragment.getActivity();
        // Same guard as onAdRequest; here no extras are passed and the flag is 8.
        if (activity != null)
            MyApplication.AdLauncher.launchAd(MyApplication.Companion, activity, StringDecoder.decode(""), StringDecoder.decode(""), null, 8);
    }
}
