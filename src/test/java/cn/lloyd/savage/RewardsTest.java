/*
 * Robolectric tests of the reward flow. The @Before method clears the static value caches in
 * PrefsStore and the @After method resets the ad skip flag. Helpers open MainActivity on a given
 * tab and run an AdActivity built from a started intent until it finishes, returning its result
 * code. The tests cover the job-row credit, an ad closed without reward, the balance cap, the earn
 * tab's two entries and one tracker event reached through ProfileBridge.
 */
package cn.lloyd.savage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ad.download.ProfileBridge;
import app.ad.util.PrefsStore;
import app.main.core.ad.AdTracker;
import app.util.StringDecoder;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.JobFragment;
import com.renvatia.singlead.page.home.MainActivity;
import com.renvatia.singlead.page.home.ProfileFragment;
import com.renvatia.singlead.widget.tab.StableFragmentTabHost;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    private Context context;

    @Before
    public void forgetCachedValues() {
        context = RuntimeEnvironment.getApplication();
        PrefsStore.balance = null;
        PrefsStore.counter = null;
        PrefsStore.savedCount = null;
    }

    @After
    public void playRewards() {
        TTRewardVideoAd.skipReward = false;
        // Puts the observable balance back into the static balance field once a test is done.
        PrefsStore.balance = PrefsStore.observableBalance.get();
    }

    private static void idle() {
        // 100 ms of looper time lets posted work run, such as fragment transactions or the ad page
        // finishing itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static MainActivity mainOnTab(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((StableFragmentTabHost) activity.findViewById(R.id.tabhost)).setCurrentTab(tab);
        idle();
        return activity;
    }

    /** Runs the ad page the intent starts; returns its result code. */
    private static int playAdPage(Intent intent) {
        // The page is built from the very intent the caller started, so it sees the same extras.
        // The result code is read only after the page has finished itself.
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class, intent).setup();
        idle();
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getResultCode();
    }

    private static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void rewardedJobRowRaisesStoredBalanceAndAdCount() {
        MainActivity main = mainOnTab(1);
        JobFragment job = (JobFragment) main.getSupportFragmentManager().findFragmentById(R.id.lay_content);
        float before = PrefsStore.instance.loadBalance(context);
        int adsBefore = PrefsStore.instance.getSavedCount(context);

        // Clicks row 2 of the job list. That row's scale is the amount the balance must rise by.
        clickRow(job.recyclerView, 2);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AdActivity.class.getName(), started.intent.getComponent().getClassName());
        int result = playAdPage(started.intent);
        assertEquals(Activity.RESULT_OK, result);
        // The ad count has already risen by one before main receives the result, so the ad page
        // itself records it.
        assertEquals(adsBefore + 1, (int) PrefsStore.savedCount);

        // Delivering the result to main credits the balance. Clearing the cache then forces
        // loadBalance to read the stored value, e.g. a balance of 3.0 with scale 0.5 must read 3.5
        // within 0.001.
        shadowOf(main).receiveResult(started.intent, result, null);
        PrefsStore.balance = null;
        assertEquals(before + job.jobItems.get(2).scale, PrefsStore.instance.loadBalance(context), 0.001f);
    }

    @Test
    public void adClosedWithoutRewardGivesNoResultOk() {
        // skipReward makes the ad close without a reward, so the page's result is anything but
        // RESULT_OK.
        TTRewardVideoAd.skipReward = true;
        assertNotEquals(Activity.RESULT_OK, playAdPage(new Intent(context, AdActivity.class)));
    }

    @Test
    public void balanceStopsBelowThirty() {
        // Stores 29 under PrefsStore.balanceKey directly in the preferences file that the store
        // reads.
        context.getSharedPreferences(StringDecoder.decode(""), 0).edit().putFloat(PrefsStore.balanceKey, 29f).commit();
        // Worked trace: 29 + 2 = 31 would pass 30, so that add is dropped. 29 + 0.5 = 29.5 stays
        // below 30 and is kept.
        PrefsStore.instance.addBalance(context, 2f);
        PrefsStore.instance.addBalance(context, 0.5f);
        PrefsStore.balance = null;
        assertEquals(29.5f, PrefsStore.instance.loadBalance(context), 0.001f);
    }

    @Test
    public void earnTabListAndButtonOpenAdPage() {
        MainActivity main = mainOnTab(2);
        View root = main.getSupportFragmentManager().findFragmentById(R.id.lay_content).getView();
        clickRow((RecyclerView) root.findViewById(R.id.recyclerView), 0);
        // Both the first row and btnEarnAd start AdActivity through a plain start, read here with
        // getNextStartedActivity.
        assertEquals(AdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.btnEarnAd).performClick();
        assertEquals(AdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedAdEventsReachTheTracker() {
        MainActivity main = mainOnTab(4);
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.lay_content);
        int before = AdTracker.instance.records.size();
        // A single onConfirm call through ProfileBridge adds exactly one tracker record.
        new ProfileBridge(profile).onConfirm("unit");
        assertEquals(before + 1, AdTracker.instance.records.size());
    }
}
