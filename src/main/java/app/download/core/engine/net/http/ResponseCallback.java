package app.download.core.engine.net.http;

import app.download.task.ResponseListener;

/**
 * Receives the headers a CacheLoadTask fetched (same thing as ResponseListener).
 */
public interface ResponseCallback extends ResponseListener {
}
