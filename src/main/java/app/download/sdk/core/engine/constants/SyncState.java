/*
 * Two constants in phase order, start before success; no failure phase is defined.
 */
package app.download.sdk.core.engine.constants;

/**
 * Phases of a store sync.
 */
public enum SyncState {
    SYNC_START, SYNC_SUCCESS
}
