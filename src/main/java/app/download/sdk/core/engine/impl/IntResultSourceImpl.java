/*
 * resolve ignores the content length and returns 1 for any input, including zero or negative
 * lengths.
 */
package app.download.sdk.core.engine.impl;

import app.download.aidl.IntResultSource;

/**
 * Chunk count for a content length: the engine downloads each file as one chunk.
 */
public class IntResultSourceImpl implements IntResultSource {

    @Override
    public int resolve(long contentLength) {
        return 1;
    }
}
