/*
 * A plain mutable record of logging fields; only downloadScene has a setter, and the rest are
 * written directly and stay null, zero or false until set.
 */
package app.download.lib.core.api.model;

/**
 * How a download's events are logged: tag, label, the click labels, and the scene it started from.
 */
public class DownloadEventConfig {
    public String tag;
    public String label;
    public int flag;
    public boolean enabled;
    public String clickStartLabel;
    public String clickPauseLabel;
    public String clickContinueLabel;
    public String clickInstallLabel;
    public String storageDenyLabel;
    public int downloadScene;

    public void setDownloadScene(int scene) {
        this.downloadScene = scene;
    }
}
