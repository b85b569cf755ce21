// Stands in for the ad SDK (core.d.k): an ad's extra record; a() gives its value.
package com.bytedance.sdk.openadsdk.core.d;

public class k {
    public final String value;

    public k(String value) {
        this.value = value;
    }

    public String a() {
        return value;
    }
}
