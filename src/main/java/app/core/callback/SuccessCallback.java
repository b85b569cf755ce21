package app.core.callback;

/**
 * Success callback of a task download controller (type only: no caller invokes it).
 */
public interface SuccessCallback {
}
