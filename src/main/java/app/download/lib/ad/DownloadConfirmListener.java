package app.download.lib.ad;

import app.core.media.player.api.session.DialogConfig;
import app.download.lib.core.api.model.DownloadController;
import app.download.lib.core.api.model.DownloadEventConfig;
import app.download.lib.core.api.model.DownloadModel;

/**
 * The confirmation dialog's buttons: confirming sends the download.
 */
public class DownloadConfirmListener implements DialogConfig.ClickListener {
    public final AdDownloader downloader;
    public final DownloadModel model;
    public final DownloadEventConfig config;
    public final DownloadController controller;

    public DownloadConfirmListener(AdDownloader downloader, DownloadModel model, DownloadEventConfig config, DownloadController controller) {
        this.downloader = downloader;
        this.model = model;
        this.config = config;
        this.controller = controller;
    }

    @Override
    public void onPositive() {
        downloader.dispatcher.sendDownload(model.getDownloadUrl(), model.getId(), 2, config, controller);
    }
}
