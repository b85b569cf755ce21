/*
 * Tab-change handler for MainActivity. It moves the icon tint from the previous tab to the new
 * one, stores the new index on the activity and reports the change as an event whose value is the
 * index as a string.
 */
package app.ad.download;

import android.widget.TabHost;

import app.util.StringDecoder;
import app.ad.util.EventReporter;

import cn.lloyd.savage.R;

import com.renvatia.singlead.page.home.MainActivity;
import com.renvatia.singlead.widget.tab.StableFragmentTabHost;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MainTabChangeListener implements TabHost.OnTabChangeListener {

    public final MainActivity activity;

    public MainTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabChanged(String tabId) {

        StableFragmentTabHost tabHost = (StableFragmentTabHost) activity.findCachedView(R.id.tabhost);
        Intrinsics.checkExpressionValueIsNotNull(tabHost, StringDecoder.decode(""));
        // The current tab is read from the tab host; the tabId argument is not used.
        int position = tabHost.getCurrentTab();
        final int previousTabIndex = activity.currentTabIndex;

        activity.setTabIconTint(position, true);
        // Reselecting the same tab skips the untint, so its icon stays tinted. For example,
        // previous 1 and new 1 leaves tab 1 tinted, while previous 0 and new 2 tints tab 2 and
        // clears tab 0.
        if (previousTabIndex != position) {
            activity.setTabIconTint(previousTabIndex, false);
        }

        // Written only after the untint, because previousTabIndex was read from this same field.
        activity.currentTabIndex = position;
        EventReporter.INSTANCE.report(activity, StringDecoder.decode(""), String.valueOf(activity.currentTabIndex), new LinkedHashMap<>());
    }
}
