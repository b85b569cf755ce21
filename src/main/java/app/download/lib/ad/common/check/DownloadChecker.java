package app.download.lib.ad.common.check;

import app.download.TaskManager;
import app.download.lib.core.api.model.DownloadModel;
import app.download.task.DownloadTask;

/**
 * Tells whether a model's download is already known to the engine, so it needs no new confirmation.
 */
public class DownloadChecker {
    public static class Holder {
        public static final DownloadChecker INSTANCE = new DownloadChecker();
    }

    public boolean check(DownloadModel model) {
        DownloadTask task = TaskManager.getInstance().findTask(model.getDownloadUrl());
        return task != null && task.downloadInfo != null;
    }
}
