package app.sdk.download.core.engine.request;

/**
 * The download error under the engine's name.
 */
public class RequestCallback extends app.download.service.remote.ipc.request.RequestCallback {

    public RequestCallback(int code, String message) {
        super(code, message);
    }
}
