/*
 * A shared singleton whose context is set only once: initContext ignores null, and also ignores
 * every call after the first non-null one.
 */
package app.download.sdk.core.engine.init.startup;

import android.content.Context;

/**
 * Keeps the context the engine was first given, for code that starts before AppHolder is set.
 */
public class InitHelper {

    public static final InitHelper instance = new InitHelper();
    public volatile Context context;

    public void initContext(Context context) {
        if (this.context == null && context != null) {
            this.context = context;
        }
    }
}
