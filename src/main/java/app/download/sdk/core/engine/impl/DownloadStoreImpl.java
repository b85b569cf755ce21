package app.download.sdk.core.engine.impl;

import app.download.sdk.core.engine.aidl.DownloadStore;
import app.download.sdk.core.service.component.TaskCache;

/**
 * The engine's store: the in-memory task cache.
 */
public class DownloadStoreImpl extends TaskCache implements DownloadStore {
}
