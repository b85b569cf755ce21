package app.download.sdk.core.engine.aidl;

/**
 * Shows download notifications.
 */
public interface Notifier {
}
