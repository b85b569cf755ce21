package app.service.ipc;

/**
 * Local form of StatusCallback.
 */
public interface StatusListener2 {
}
