/*
 * Single-method contract: accept takes a ClientCallback and returns a boolean.
 */
package app.service.ipc;

/**
 * Local form of FlagSource.
 */
public interface ToggleSource {

    boolean accept(ClientCallback callback);
}
