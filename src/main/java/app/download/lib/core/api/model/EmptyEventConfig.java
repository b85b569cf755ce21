package app.download.lib.core.api.model;

/**
 * Placeholder config stored for a model without one; readers replace it with the default.
 */
public class EmptyEventConfig extends DownloadEventConfig {
}
