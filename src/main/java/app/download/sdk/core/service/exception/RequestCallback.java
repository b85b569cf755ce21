package app.download.sdk.core.service.exception;

/**
 * The download error under the service's name.
 */
public class RequestCallback extends app.download.service.remote.ipc.request.RequestCallback {

    public RequestCallback(int code, String message) {
        super(code, message);
    }
}
