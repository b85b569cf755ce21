/*
 * Serves a local ToggleSource as a FlagSource binder. accept wraps a non-null ClientService in a
 * ClientCallbackWrapper before asking the delegate, and passes null on as null.
 */
package ipc.kotlin;

import app.service.ipc.ClientService;
import app.service.ipc.FlagSource;
import app.service.ipc.ToggleSource;

/**
 * Exposes a local ToggleSource as a FlagSource binder.
 */
public final class ToggleSourceWrapper extends FlagSource.Stub {
    public final ToggleSource delegate;

    public ToggleSourceWrapper(ToggleSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(ClientService service) {
        return delegate.accept(service == null ? null : new ClientCallbackWrapper(service));
    }
}
