/*
 * Reward ad callback for AdActivity. onAdReward marks the activity as rewarded and asks the
 * launcher for another ad. onRewardEarned increments a stored counter, reports an event with the
 * app name and the rewarded flag, sets RESULT_OK only when the flag is set, and finishes the
 * activity. onVideoReward stores the install mode on ApkDownloadHelper, shows the session's reward
 * video when one is held and forwards the codes and extras to the launcher. The result therefore
 * depends on onAdReward running before onRewardEarned.
 */
package app.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.adsdk.core.base.callback.AdCallback;
import app.adsdk.core.base.holder.AdHolder;
import app.adsdk.core.base.session.AdSession;
import app.adsdk.core.toutiao.TtAdHolder;
import download.util.DownloadUtilsKt;
import app.util.StringDecoder;
import app.ad.download.ApkDownloadHelper;
import app.ad.util.EventReporter;
import app.ad.util.PrefsStore;

import cn.lloyd.savage.R;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.utils.MyApplication;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdListener implements AdCallback {

    /**
     * Activity whose rewarded flag, session, preferences and result these callbacks read and
     * change.
     */
    public final AdActivity activity;

    @Override
    public void onAdLoadFailed(@NonNull String serial) {
        // Load and show failures do nothing beyond the argument check, so the activity stays open.
        String paramName = StringDecoder.decode("");
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
    }

    @Override
    public void onAdShowFailed(@NonNull String serial, String message) {
        String paramName = StringDecoder.decode("");
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
    }

    @Override
    public void onAdClosed(@NonNull String serial) {
        String paramName = StringDecoder.decode("");
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
    }

    @Override
    public void onAdReward(String serial) {
        String paramName = StringDecoder.decode("");
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }

        // Set before onRewardEarned reads it. If this callback never runs, the activity finishes
        // without RESULT_OK.
        this.activity.rewarded = true;
        MyApplication.AdLauncher.launchAd(MyApplication.Companion, activity, StringDecoder.decode(""), StringDecoder.decode(""), null, 8);
    }

    @Override
    public void onRewardEarned(String serial) {
        String paramName = StringDecoder.decode("");
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }

        PrefsStore instance = PrefsStore.instance;

        Context context = activity;
        // 计数加一并保存
        if (PrefsStore.savedCount == null) {
            instance.getSavedCount(context);
        }
        Integer value = PrefsStore.savedCount;
        // A cached 4 becomes 5, and 5 is what gets written. A cache that is still null stays null,
        // and the check below then throws instead of writing.
        PrefsStore.savedCount = value != null ? value + 1 : null;

        // The editor writes into the app-private preferences file under PrefsStore.savedCountKey.
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        String key = PrefsStore.savedCountKey;
        Integer savedCount = PrefsStore.savedCount;
        if (savedCount == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // apply writes in the background; the static field already holds the new value for other
        // readers.
        editor.putInt(key, savedCount).apply();
        String event = StringDecoder.decode("");
        // The detail text embeds the count that getSavedCount returns after the increment.
        String detail = StringDecoder.decode("") + instance.getSavedCount(activity) + StringDecoder.decode("");
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>(StringDecoder.decode(""), activity.getResources().getString(R.string.app_real_name));
        // The value of the second entry is chosen by the rewarded flag.
        pairs[1] = new Pair<>(StringDecoder.decode(""), StringDecoder.decode(activity.rewarded ? "" : ""));
        EventReporter.INSTANCE.report(activity, event, detail, MapsKt.hashMapOf(pairs));
        // Only a marked reward gives the caller RESULT_OK; the activity finishes in both cases.
        if (activity.rewarded) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    @Override
    public void onAdCached(@NonNull String serial) {
        String paramName = StringDecoder.decode("");
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
    }

    @Override
    public void onAdPlayComplete(@NonNull String serial) {
        String paramName = StringDecoder.decode("");
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
    }

    @Override
    public void onVideoReward(String serial, int installMode, int code, Map<String, ? extends Object> extra) {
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

        // A static field shared with every other reader of ApkDownloadHelper, overwritten on each
        // call.
        ApkDownloadHelper.installMode = installMode;

        AdSession session = activity.session;
        // An unset session raises Kotlin's uninitialized-property error, and nothing is shown.
        if (session == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        AdHolder adHolder = session.adHolder;
        // With no holder, or a holder without a reward video, nothing is shown, but the report
        // below still runs.
        if (adHolder != null) {
            Object target = session.mActivity.get();
            // A null result from the session's mActivity.get throws a NullPointerException before
            // the video is shown.
            if (target == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(target, "mActivity.get()!!");
            Activity sessionActivity = (Activity) target;
            // The holder is cast to TtAdHolder without a check, so a holder of another type throws
            // ClassCastException.
            TTRewardVideoAd rewardVideoAd = ((TtAdHolder) adHolder).rewardVideoAd;
            if (rewardVideoAd != null) {
                rewardVideoAd.showRewardVideoAd(sessionActivity);
            }
        }
        // Puts the install mode and the code in first as strings, then copies each extra value
        // through toString. For example, installMode 1 and code 0 with extra {k=v} gives three
        // entries.
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>(StringDecoder.decode(""), String.valueOf(installMode));
        pairs[1] = new Pair<>(StringDecoder.decode(""), String.valueOf(code));
        Map params = MapsKt.hashMapOf(pairs);
        for (Map.Entry entry : extra.entrySet()) {
            Object key = entry.getKey();
            String value = entry.getValue().toString();
            params.put(key, value);
        }
        MyApplication.AdLauncher.launchAd(MyApplication.Companion, activity, StringDecoder.decode(""), null, params, 4);
    }

    @Override
    public void onAdVideoCached(@NonNull String serial) {
        String paramName = StringDecoder.decode("");
        if (serial == null) {
            Intrinsics.checkNotNullParameter(serial, paramName);
            throw null;
        }
    }

    public RewardAdListener(AdActivity activity){
        this.activity=activity;
    }

    @Override
    public void onAdDismissed() {
        // On dismissal the user sees a toast and the activity closes without a result being set
        // here.
        DownloadUtilsKt.showToast(activity, StringDecoder.decode(""));
        activity.finish();
    }
}
