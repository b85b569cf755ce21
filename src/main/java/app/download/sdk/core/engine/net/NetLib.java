package app.download.sdk.core.engine.net;

/**
 * A network library the engine sends HEAD requests through.
 */
public interface NetLib {
}
