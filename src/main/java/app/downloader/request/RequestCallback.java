package app.downloader.request;

/**
 * Error of a download request: a code and a message.
 */
public class RequestCallback {
    public final int code;
    public final String message;

    public RequestCallback(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
