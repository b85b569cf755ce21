package app.download.lib.ad;

import android.content.Context;

import app.download.lib.ad.common.model.ModelManager;
import app.download.lib.api.base.Downloader;
import app.download.lib.api.base.config.event.EventConfigBuilder;
import app.download.lib.core.api.model.DownloadController;
import app.download.lib.core.api.model.DownloadEventConfig;
import app.download.lib.core.api.model.DownloadModel;
import app.download.task.DownloadDispatcher;
import app.player.model.PlayerEventListener;

/**
 * The app's downloader for app-download ads; its dispatcher hands each download to the engine.
 */
public class AdDownloader implements Downloader {
    private static final AdDownloader INSTANCE = new AdDownloader();
    public final DownloadDispatcher dispatcher = new DownloadDispatcher();

    public static AdDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * Binds the listener to a model already known by id; an unknown id binds nothing.
     */
    public void bindById(Context context, long id, String extra, PlayerEventListener listener, int listenerId) {
        DownloadModel model = ModelManager.Holder.INSTANCE.models.get(id);
        if (model != null) {
            dispatcher.bindDownload(context, listenerId, listener, model);
        }
    }

    public static DownloadEventConfig defaultEventConfig() {
        EventConfigBuilder builder = new EventConfigBuilder();
        builder.clickStartLabel = "click_start";
        builder.clickPauseLabel = "click_pause";
        builder.clickContinueLabel = "click_continue";
        builder.clickInstallLabel = "click_install";
        builder.storageDenyLabel = "storage_deny";
        return builder.build();
    }

    public static DownloadController defaultController() {
        return new DownloadController(false);
    }
}
