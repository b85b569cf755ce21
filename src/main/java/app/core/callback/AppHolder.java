package app.core.callback;

/**
 * Start callback of a task download controller (type only: no caller invokes it).
 */
public interface AppHolder {
}
