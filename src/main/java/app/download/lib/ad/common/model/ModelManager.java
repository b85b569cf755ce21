package app.download.lib.ad.common.model;

import app.download.lib.api.base.model.NativeDownloadModel;
import app.download.lib.core.api.model.DownloadController;
import app.download.lib.core.api.model.DownloadEventConfig;
import app.download.lib.core.api.model.DownloadModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad download models known in this process, with their configs and controllers, by model id.
 */
public class ModelManager {
    public final Map<Long, DownloadModel> models = new ConcurrentHashMap<>();
    public final Map<Long, NativeDownloadModel> nativeModels = new ConcurrentHashMap<>();
    public final Map<Long, DownloadEventConfig> eventConfigs = new ConcurrentHashMap<>();
    public final Map<Long, DownloadController> controllers = new ConcurrentHashMap<>();

    public static class Holder {
        public static final ModelManager INSTANCE = new ModelManager();
    }
}
