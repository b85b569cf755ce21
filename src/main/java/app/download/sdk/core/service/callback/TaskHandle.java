package app.download.sdk.core.service.callback;

/**
 * Handle of a running task.
 */
public interface TaskHandle {
}
