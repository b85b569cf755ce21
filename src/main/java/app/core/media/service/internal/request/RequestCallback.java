package app.core.media.service.internal.request;

/**
 * Error of a media request (type only: no caller builds or reads one).
 */
public class RequestCallback {
}
