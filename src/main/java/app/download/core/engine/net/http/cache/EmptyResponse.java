/*
 * A StreamResponse with nothing in it: no stream, no headers, status 0, and close and release do
 * nothing; ResponseCache keeps these per URL in fallbackEntries.
 */
package app.download.core.engine.net.http.cache;

import app.download.core.engine.net.http.StreamResponse;

import java.io.InputStream;

public class EmptyResponse implements StreamResponse {

    public EmptyResponse() {
    }

    @Override
    public InputStream openStream() {
        return null;
    }

    @Override
    public String getHeader(String headerName) {
        return null;
    }

    @Override
    public int getStatusCode() {
        return 0;
    }

    @Override
    public void close() {
    }

    @Override
    public void release() {
    }
}
