// Stands in for the ad SDK (utils.g): the SDK's download pop-up. a() confirm, c() cancel, b() dismissed without a choice.
package com.bytedance.sdk.openadsdk.utils;

import android.app.AlertDialog;

import com.bytedance.sdk.openadsdk.core.p;

public class g {
    public static void a(String adId, String appName, final a callback, String displayName, String extra, boolean downloadAd) {
        new AlertDialog.Builder(p.a())
                .setTitle(displayName != null ? displayName : appName)
                .setMessage(appName)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.a())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.c())
                .setOnCancelListener(dialog -> callback.b())
                .show();
    }

    public interface a {
        void a();

        void b();

        void c();
    }
}
