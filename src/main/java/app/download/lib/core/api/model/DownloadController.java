/*
 * Holds one flag, set by the constructor but still publicly writable, which isDialogEnabled
 * returns unchanged.
 */
package app.download.lib.core.api.model;

/**
 * How a download is driven: whether it may skip the confirmation dialog.
 */
public class DownloadController {
    public boolean dialogEnabled;

    public DownloadController(boolean dialogEnabled) {
        this.dialogEnabled = dialogEnabled;
    }

    public boolean isDialogEnabled() {
        return dialogEnabled;
    }
}
