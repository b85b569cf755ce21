// Stand-in for the analytics SDK's page/event tracker (app.main.core.ad.AdTracker): it sends nothing and
// keeps what it is told, in order, as "track|event|value", "pause|page" and "resume|page" records.
package app.main.core.ad;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AdTracker {
    public static final AdTracker instance = new AdTracker();

    public final List<String> records = new ArrayList<>();

    public synchronized void track(Activity activity, String event, String value, LinkedHashMap<String, String> params) {
        records.add("track|" + event + "|" + value);
    }

    public synchronized void pause(Activity activity, String page) {
        records.add("pause|" + page);
    }

    public synchronized void resume(Activity activity, String page) {
        records.add("resume|" + page);
    }
}
