package app.download.aidl;

import app.download.sdk.core.engine.aidl.AppHolder;

/**
 * The engine's component manager under its log name; every member is AppHolder's.
 */
public class DownloadComponentManager extends AppHolder {
}
