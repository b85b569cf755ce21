/*
 * Ad listener for a WithdrawActivity. onReport and onConfirm always launch an ad through
 * MyApplication's launcher with the stored activity, since no detached state has to be checked.
 * The other callbacks only reject a null string argument. onReport sends the two counts and every
 * entry of the incoming map as its parameters.
 */
package app.ad.download;

import androidx.annotation.NonNull;

import app.util.StringDecoder;
import app.sdk.core.ad.callback.AdListener;
import com.renvatia.singlead.page.home.WithdrawActivity;
import com.renvatia.singlead.utils.MyApplication;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawBridge implements AdListener {
    public final WithdrawActivity activity;

    public WithdrawBridge(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override
    public void onNotice(@NonNull String str) {
        String name = StringDecoder.decode("");
        // A null argument throws through Intrinsics.checkNotNullParameter; the throw null after it
        // only marks the end of the branch.
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, name);
            throw null;
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onReport(String str, int first, int second, Map<String, ? extends Object> map) {
        String name = StringDecoder.decode("");
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, name);
            throw null;
        }
        String mapName = StringDecoder.decode("");
        if (map == null) {
            Intrinsics.checkNotNullParameter(map, mapName);
            throw null;
        }
        // The second count is stored under the first key and the first count under the second,
        // both as strings; first=1 and second=4 give "4" and "1".
        Map params = MapsKt.hashMapOf(new Pair[]{new Pair(StringDecoder.decode(""), String.valueOf(second)), new Pair(StringDecoder.decode(""), String.valueOf(first))});
        // Map entries are added last, so one whose key matches a count key replaces that count. A
        // null value throws on toString.
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            params.put(entry.getKey(), entry.getValue().toString());
        }
        MyApplication.AdLauncher.launchAd(MyApplication.Companion, this.activity, StringDecoder.decode(""), null, params, 4);
    }

    @Override
    public void onWarning(@NonNull String str) {
        String name = StringDecoder.decode("");
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, name);
            throw null;
        }
    }

    @Override
    public void onConfirm(String str) {
        String name = StringDecoder.decode("");
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, name);
            throw null;
        }
        // This launch passes a second string and no parameter map, unlike the launch in onReport.
        MyApplication.AdLauncher.launchAd(MyApplication.Companion, this.activity, StringDecoder.decode(""), StringDecoder.decode(""), null, 8);
    }

    @Override
    public void onCancel(@NonNull String str) {
        String name = StringDecoder.decode("");
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, name);
            throw null;
        }
    }

    @Override
    public void onEvent(@NonNull String str, String detail) {
        String name = StringDecoder.decode("");
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, name);
            throw null;
        }
    }
}
