package app.ad.util;

import android.app.Activity;

import app.main.core.ad.AdTracker;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reports an app event with its value and parameters to the analytics tracker. */
public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public final void report(Activity activity, String event, String value, Map<String, ?> params) {
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        AdTracker.instance.track(activity, event, value, values);
    }
}
