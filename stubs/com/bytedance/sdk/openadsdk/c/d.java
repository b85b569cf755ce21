// Stands in for the ad SDK (c.d): the SDK's event log; events are written to the log.
package com.bytedance.sdk.openadsdk.c;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.core.d.l;

import org.json.JSONObject;

public class d {
    public static void b(Context context, l meta, String tag, String label, JSONObject params) {
        Log.d("AdEvent", tag + " " + label + " " + (meta != null ? meta.ag() : null) + " " + params);
    }
}
