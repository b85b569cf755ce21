/*
 * Publishes the running Application through ApplicationHolder at process start. It also offers a
 * static event-report helper through the Companion instance.
 */
package com.renvatia.singlead.utils;

import android.app.Activity;
import android.app.Application;

import app.ad.util.ApplicationHolder;
import app.ad.util.EventReporter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MyApplication extends Application {

    public static final AdLauncher Companion = new AdLauncher();

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so code that reads
        // ApplicationHolder.application later finds it set.
        ApplicationHolder.application = this;
    }

    /** Event reporting shared by the screens and ad callbacks. */
    public static final class AdLauncher {

        /** Bit 4 of {@code mask} replaces {@code value} by "", bit 8 replaces {@code params} by an empty map. */
        public static void launchAd(AdLauncher launcher, Activity activity, String event, String value,
                Map<String, ?> params, int mask) {
            // For example, mask 12 clears both value and params, while mask 4 clears only value.
            // Other bits have no effect.
            if ((mask & 4) != 0) {
                value = "";
            }
            if ((mask & 8) != 0) {
                params = new LinkedHashMap<String, String>();
            }
            EventReporter.INSTANCE.report(activity, event, value, params);
        }
    }
}
