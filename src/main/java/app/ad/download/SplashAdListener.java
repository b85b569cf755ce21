/*
 * Splash ad callback for MainActivity that hides the splash container when the ad is hidden,
 * dismissed or finished. On finish it also asks MyApplication.AdLauncher to launch a further ad.
 * onSplashReport forwards the report code and the extra map, as string values, to the same
 * launcher. The error, failure and skip callbacks only check their argument and leave the splash
 * layout as it is. Every callback works through the activity passed to the constructor.
 */
package app.ad.download;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.adsdk.core.base.callback.SplashCallback;
import app.util.StringDecoder;

import cn.lloyd.savage.R;

import com.renvatia.singlead.page.home.MainActivity;
import com.renvatia.singlead.utils.MyApplication;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdListener implements SplashCallback {

    @Override
    public void hideSplash() {
        // The splash FrameLayout is found through the activity's cached views and set to GONE so
        // it no longer takes space. This path runs without any argument check.
        FrameLayout layout = (FrameLayout) activity.findCachedView(R.id.splash);
        Intrinsics.checkExpressionValueIsNotNull(layout, StringDecoder.decode(""));
        layout.setVisibility(View.GONE);
    }

    /**
     * Activity whose cached views and context every callback uses.
     */
    public final MainActivity activity;

    @Override
    public void onSplashDismissed(String serial) {
        String paramName = StringDecoder.decode("");
        // A null serial fails the Kotlin parameter check before the layout is touched.
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
        FrameLayout layout = (FrameLayout)activity.findCachedView(R.id.splash);
        Intrinsics.checkExpressionValueIsNotNull(layout, StringDecoder.decode(""));
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onSplashError(@NonNull String serial) {
        String paramName = StringDecoder.decode("");
        // Only the argument check runs, so the splash stays visible after an error.
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
    }

    @Override
    public void onSplashFailed(@NonNull String serial, String message) {
        String paramName = StringDecoder.decode("");
        // As with errors, a failure leaves the splash layout unchanged.
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
    }

    @Override
    public void onSplashFinished(String serial) {
        String paramName = StringDecoder.decode("");
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
        // The splash is hidden before launchAd is called. This call passes two decoded strings and
        // no parameter map.
        FrameLayout layout = (FrameLayout)activity.findCachedView(R.id.splash);
        Intrinsics.checkExpressionValueIsNotNull(layout, StringDecoder.decode(""));
        layout.setVisibility(View.GONE);
        MyApplication.AdLauncher.launchAd(MyApplication.Companion, activity, StringDecoder.decode(""), StringDecoder.decode(""), null, 8);
    }

    @Override
    public void onSplashReport(String serial, int code, Map<String, ? extends Object> extra) {
        String paramName = StringDecoder.decode("");
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
        String extraName = StringDecoder.decode("");
        if (extra == null) {
            Intrinsics.checkNotNullParameter(extra, extraName);
            throw null;
        }
        // Builds a map that starts with the report code as a string, then copies every extra entry
        // with its value turned into text by toString. For example, code 3 with extra {a=1} gives
        // two entries. An extra key equal to the first key replaces the code, and a null value
        // throws from toString.
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>(StringDecoder.decode(""), String.valueOf(code));
        Map params = MapsKt.hashMapOf(pairs);
        for (Map.Entry entry : extra.entrySet()) {
            Object key = entry.getKey();
            String value = entry.getValue().toString();
            params.put(key, value);
        }
        // The parameter map takes the place of the second string that onSplashFinished passes.
        MyApplication.AdLauncher.launchAd(MyApplication.Companion, activity, StringDecoder.decode(""), null, params, 4);
    }

    @Override
    public void onSplashSkipped(@NonNull String serial) {
        String paramName = StringDecoder.decode("");
        // A skip only checks the argument; the splash is not hidden here.
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
    }

    public SplashAdListener(MainActivity activity){
        this.activity=activity;
    }
}
