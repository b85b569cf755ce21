/*
 * Wraps an IOException, reusing its message and keeping it as the cause, and adds an int code; a
 * null cause throws in the constructor.
 */
package app.download.sdk.core.engine.exception;

import java.io.IOException;

/**
 * An I/O failure of the engine, with an error code.
 */
public class DownloadException extends IOException {

    public final int code;

    public DownloadException(int code, IOException cause) {
        super(cause.getMessage(), cause);
        this.code = code;
    }
}
