package app.download.lib.api.base.config.event;

import app.download.lib.core.api.model.DownloadEventConfig;

public class EventConfigBuilder {
    public String tag;
    public String label;
    public int flag;
    public boolean enabled;
    public String clickStartLabel;
    public String clickPauseLabel;
    public String clickContinueLabel;
    public String clickInstallLabel;
    public String storageDenyLabel;

    public DownloadEventConfig build() {
        DownloadEventConfig config = new DownloadEventConfig();
        config.tag = tag;
        config.label = label;
        config.flag = flag;
        config.enabled = enabled;
        config.clickStartLabel = clickStartLabel;
        config.clickPauseLabel = clickPauseLabel;
        config.clickContinueLabel = clickContinueLabel;
        config.clickInstallLabel = clickInstallLabel;
        config.storageDenyLabel = storageDenyLabel;
        return config;
    }
}
