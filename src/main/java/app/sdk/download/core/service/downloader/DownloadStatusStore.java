package app.sdk.download.core.service.downloader;

import app.download.sdk.core.service.component.TaskStateManager;

/**
 * The task status store under the client's name; every member is TaskStateManager's.
 */
public class DownloadStatusStore extends TaskStateManager {
}
