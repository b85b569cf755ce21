package app.download.sdk.core.engine.aidl;

/**
 * Holder of an injected engine configuration.
 */
public interface ConfigHolder {
}
