package app.download.sdk.core.engine.aidl;

/**
 * The app's foreground/background state, as the engine sees it.
 */
public interface AppLifecycle {
}
