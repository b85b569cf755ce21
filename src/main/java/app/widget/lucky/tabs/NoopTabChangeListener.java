/*
 * Stateless listener exposed as a single shared INSTANCE, so callers can register it without
 * allocating a new one.
 */
package app.widget.lucky.tabs;

import android.widget.TabHost;

/** Tab-change callback that ignores selection changes. */
public final class NoopTabChangeListener implements TabHost.OnTabChangeListener {
    public static final NoopTabChangeListener INSTANCE = new NoopTabChangeListener();

    @Override
    public final void onTabChanged(String tabId) {}
}
