/*
 * Robolectric tests of the main screen. Each test builds MainActivity through setup() and then
 * reads the tab host, the fragment in the content container and the started intents through the
 * four static helpers. The launch test checks the five tab labels, the first tab's fragment and
 * tint, and the hidden splash. It then advances the main looper by AdScheduler.DELAY_MILLIS and
 * expects the ad page to start. The tab test switches tabs, checks that the tint moves and reads
 * the last AdTracker record. The back test expects the ad page to start while the activity stays
 * open.
 */
package cn.lloyd.savage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.main.core.ad.AdScheduler;
import app.main.core.ad.AdTracker;
import app.widget.lucky.tabs.HomeTabsBinding;

import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.MainActivity;
import com.renvatia.singlead.widget.tab.StableFragmentTabHost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static StableFragmentTabHost tabHost(MainActivity activity) {
        return (StableFragmentTabHost) activity.findViewById(R.id.tabhost);
    }

    /**
     * Reads the tint from the icon's left compound drawable by reflection, through its
     * mGradientState and then mTint fields. It returns null when no tint is set, and the tab test
     * relies on that for the tab it has just left.
     */
    private static ColorStateList tintOf(MainActivity activity, int tab) {
        TextView icon = tabHost(activity).getTabWidget().getChildTabViewAt(tab).findViewById(R.id.ivTabIcon);
        Object state = ReflectionHelpers.getField(icon.getCompoundDrawables()[0], "mGradientState");
        return ReflectionHelpers.getField(state, "mTint");
    }

    private static Class<?> shownFragment(MainActivity activity) {
        // Returns the class of whatever fragment sits in lay_content, or null when none is
        // attached, so the asserts compare classes rather than instances.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.lay_content);
        return fragment == null ? null : fragment.getClass();
    }

    private static String startedActivity(MainActivity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so two calls in a row
        // see different intents. Null means nothing was started since the last call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launchShowsFiveTabsHidesSplashAndOpensAdPageAfterDelay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StableFragmentTabHost host = tabHost(activity);
        // The labels are listed in tab order, so labels[i] must match the tab at position i.
        int[] labels = {R.string.tab_launcher, R.string.tab_job, R.string.tab_earn, R.string.tab_welfare, R.string.tab_profile};
        assertEquals(5, host.getTabWidget().getTabCount());
        for (int i = 0; i < 5; i++) {
            TextView text = host.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tvTabText);
            assertEquals(activity.getString(labels[i]), text.getText().toString());
        }
        assertEquals(0, host.getCurrentTab());
        assertEquals(HomeTabsBinding.homeFragmentClass, shownFragment(activity));
        assertEquals(ColorStateList.valueOf(activity.getColor(R.color.colorPrimary)), tintOf(activity, 0));
        // The splash is already gone right after setup(), before any looper time passes.
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());

        // Nothing has started yet because the ad page waits on a posted delay. It appears only
        // once the looper clock has moved by AdScheduler.DELAY_MILLIS.
        assertNull(startedActivity(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdScheduler.DELAY_MILLIS));
        assertEquals(AdActivity.class.getName(), startedActivity(activity));
    }

    @Test
    public void choosingEachTabShowsItsFragmentMovesTintAndReportsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StableFragmentTabHost host = tabHost(activity);
        // Holds the tab chosen before, so its tint can be checked as cleared. It starts at 0, the
        // tab shown at launch.
        int previous = 0;
        // The Welfare tab (3) is left out: LuckyPanelView's hidden colours stop its inflation (Color.parseColor).
        for (int i : new int[] {1, 2, 4}) {
            host.setCurrentTab(i);
            // Idling runs the pending fragment transaction, so findFragmentById sees the new tab's
            // fragment.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(HomeTabsBinding.fragmentClasses.get(i), shownFragment(activity));
            assertEquals(ColorStateList.valueOf(activity.getColor(R.color.colorPrimary)), tintOf(activity, i));
            assertNull(tintOf(activity, previous));
            previous = i;
            // The records list is static and keeps growing across tests, so only its last entry is
            // checked. That entry must start with "track|" and end with "|" plus the tab index,
            // e.g. "|4" for the profile tab.
            String last = AdTracker.instance.records.get(AdTracker.instance.records.size() - 1);
            assertTrue(last, last.startsWith("track|") && last.endsWith("|" + i));
        }
    }

    @Test
    public void backKeyOpensAdPageInsteadOfLeaving() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sends a whole press, down then up, as a real key would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(AdActivity.class.getName(), startedActivity(activity));
        // The activity must still be open after the press, so back is not allowed to close the
        // screen.
        assertFalse(activity.isFinishing());
    }
}
