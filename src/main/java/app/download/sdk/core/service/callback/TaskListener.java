package app.download.sdk.core.service.callback;

/**
 * Listener the service keeps per task id.
 */
public interface TaskListener {
}
