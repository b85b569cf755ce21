package app.download.service.remote.ipc.aidl;

import app.service.remote.client.core.ipc.JsonStore;

/**
 * A task's JSON settings source (a JsonStore).
 */
public interface LongSource extends JsonStore {
}
