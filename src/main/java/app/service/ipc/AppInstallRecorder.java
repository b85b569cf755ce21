/*
 * A per-task install record: a package name, a check that can force a refresh, and an update.
 */
package app.service.ipc;

import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Records the install of a downloaded package for a task.
 */
public interface AppInstallRecorder {

    String getPackageName();

    boolean check(boolean forceRefresh);

    void update(int count, DownloadInfo info, String fileName, String mediaType);
}
