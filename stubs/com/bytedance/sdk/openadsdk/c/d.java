// Stands in for the ad SDK (c.d): the SDK's event log; events are written to the log and kept in order.
package com.bytedance.sdk.openadsdk.c;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.core.d.l;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class d {
    public static final List<String> events = new ArrayList<>();

    public static synchronized void b(Context context, l meta, String tag, String label, JSONObject params) {
        events.add(label);
        Log.d("AdEvent", tag + " " + label + " " + (meta != null ? meta.ag() : null) + " " + params);
    }
}
