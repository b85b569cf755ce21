package app.download.lib.ad.event;

import android.util.Log;

import app.download.lib.core.api.model.DownloadController;
import app.download.lib.core.api.model.DownloadEventConfig;
import app.download.lib.core.api.model.DownloadModel;

/**
 * Logs ad download events (name and model id).
 */
public class AdEventLogger {
    public static class Holder {
        public static final AdEventLogger INSTANCE = new AdEventLogger();
    }

    public void sendEvent(String name, DownloadModel model, DownloadEventConfig config, DownloadController controller) {
        Log.d("AdEventLogger", name + " " + (model != null ? model.getId() : 0) + " " + (config != null ? config.tag : null));
    }
}
