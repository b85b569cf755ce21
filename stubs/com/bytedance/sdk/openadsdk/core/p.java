// Stands in for the ad SDK (core.p): the SDK's global context and settings. The context is the download engine's one.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.h.h;

public class p {
    public static volatile h settings = new h(true);

    public static Context a() {
        return app.download.sdk.core.engine.aidl.AppHolder.getContext();
    }

    public static h h() {
        return settings;
    }
}
