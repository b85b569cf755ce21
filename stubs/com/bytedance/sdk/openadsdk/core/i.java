// Stands in for the ad SDK (core.i): the SDK's init config; e() is the host's custom controller (null when none is given).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class i {
    private static final i INSTANCE = new i();
    public volatile TTCustomController customController;

    public static i d() {
        return INSTANCE;
    }

    public TTCustomController e() {
        return customController;
    }
}
