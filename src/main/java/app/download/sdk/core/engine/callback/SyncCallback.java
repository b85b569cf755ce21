/*
 * Two no-argument callbacks; only start and success are declared, with no failure callback.
 */
package app.download.sdk.core.engine.callback;

/**
 * Hears the start and success of a store sync.
 */
public interface SyncCallback {

    void onSyncStart();

    void onSyncSuccess();
}
