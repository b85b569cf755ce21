package app.downloader.request;

/**
 * Error of a download request (type only: no caller builds or reads one).
 */
public class RequestCallback {
}
