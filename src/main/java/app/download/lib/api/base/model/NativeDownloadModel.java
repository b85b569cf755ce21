package app.download.lib.api.base.model;

import app.download.lib.core.api.model.DownloadController;
import app.download.lib.core.api.model.DownloadModel;

/**
 * The stored record of an ad download, from which its model and controller are rebuilt.
 */
public class NativeDownloadModel {
    public long id;
    public String downloadUrl;
    public String name;
    public String extra;
    public boolean dialogEnabled;
    public String eventTag;
    public String eventLabel;
    public int eventFlag;

    public DownloadModel toDownloadModel() {
        return new DownloadModel(id, downloadUrl, name, extra);
    }

    public DownloadController toController() {
        return new DownloadController(dialogEnabled);
    }
}
