package app.download.sdk.core.service.output;

/**
 * Where a task's bytes go.
 */
public interface OutputAdapter {
}
