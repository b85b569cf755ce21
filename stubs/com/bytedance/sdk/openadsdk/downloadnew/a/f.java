// Stands in for the ad SDK (downloadnew.a.f): the name an ad's app is shown under.
package com.bytedance.sdk.openadsdk.downloadnew.a;

import com.bytedance.sdk.openadsdk.core.d.l;

public class f {
    public static String a(l meta) {
        return meta == null ? null : meta.Q();
    }
}
