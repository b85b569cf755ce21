/*
 * Two calls: push a string list outward and ask whether a connection holds.
 */
package app.service.ipc;

import java.util.List;

/**
 * Local form of ClientService.
 */
public interface ClientCallback {

    void sendList(List<String> list);

    boolean isConnected();
}
