package app.download.lib.ad.event;

import android.util.Log;

import app.download.lib.core.api.model.DownloadController;
import app.download.lib.core.api.model.DownloadEventConfig;
import app.download.lib.core.api.model.DownloadModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs ad download events (name and model id) and keeps them in order.
 */
public class AdEventLogger {
    public final List<String> events = new ArrayList<>();

    public static class Holder {
        public static final AdEventLogger INSTANCE = new AdEventLogger();
    }

    public synchronized void sendEvent(String name, DownloadModel model, DownloadEventConfig config, DownloadController controller) {
        events.add(name);
        Log.d("AdEventLogger", name + " " + (model != null ? model.getId() : 0) + " " + (config != null ? config.tag : null));
    }
}
