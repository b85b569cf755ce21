/*
 * Robolectric tests of the welfare tab's parts that run without inflating LuckyPanelView. They
 * check LuckyRewardDialog's three buttons against a shared close counter, and how WelfareFragment
 * handles activity results for a fragment added without a view. They also check the step order
 * that LuckyPanelView.nextPosition gives, and what a lottery start with no spins left does.
 * Started intents are read through HomeTabTest.startedActivity.
 */
package cn.lloyd.savage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ad.download.LuckyPanelCallback;
import app.ad.util.PrefsStore;

import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.common.LuckyRewardDialog;
import com.renvatia.singlead.page.home.WelfareFragment;
import com.renvatia.singlead.widget.LuckyPanelView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The panel's hidden colours (LuckyPanelView field initialisers) stop its construction, so the Welfare view
 * cannot be inflated here; the fragment is only created (no view) and the parts that run without them are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    private static WelfareFragment createdWelfare(FragmentActivity activity) {
        WelfareFragment fragment = new WelfareFragment();
        // The fragment is added by tag with no container, so no view is created. commitNow
        // attaches it before the test calls its methods.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "welfare").commitNow();
        return fragment;
    }

    private static LuckyRewardDialog showDialog(FragmentActivity activity, int[] closed) {
        // closed is a one-element array so the lambda can change it. It counts the dialog's
        // callback calls across every dialog shown in one test.
        LuckyRewardDialog dialog = new LuckyRewardDialog(() -> closed[0]++);
        dialog.title = "Prize";
        dialog.resultText = "Wallet";
        dialog.resultValue = R.drawable.ic_qianbao;
        // showNow commits at once, so requireView works on the very next line.
        dialog.showNow(activity.getSupportFragmentManager(), "reward");
        return dialog;
    }

    @Test
    public void rewardDialogShowsPrizeAndItsButtonsCloseOrGoOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] closed = {0};
        LuckyRewardDialog dialog = showDialog(activity, closed);
        assertEquals("Prize", ((TextView) dialog.requireView().findViewById(R.id.title)).getText().toString());
        assertEquals("Wallet", ((TextView) dialog.requireView().findViewById(R.id.msg)).getText().toString());
        dialog.requireView().findViewById(R.id.rewardClose).performClick();
        // Idling lets the dismissal finish, so isAdded reads false. The close button must not call
        // the callback, so the count stays 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(0, closed[0]);

        // Continue calls the callback once, so the count goes from 0 to 1.
        showDialog(activity, closed).requireView().findViewById(R.id.rewardContinue).performClick();
        assertEquals(1, closed[0]);
        // "watch ad" without an ad closes and goes on; with one it opens the ad page
        showDialog(activity, closed).requireView().findViewById(R.id.btn).performClick();
        assertEquals(2, closed[0]);
        LuckyRewardDialog withAd = showDialog(activity, closed);
        // Any non-null adData makes the button open the ad page instead of calling the callback,
        // so the count stays at 2.
        withAd.adData = new Object();
        withAd.requireView().findViewById(R.id.btn).performClick();
        assertEquals(2, closed[0]);
        assertEquals(AdActivity.class.getName(), HomeTabTest.startedActivity(activity));
    }

    @Test
    public void adPageResultWithRequestCodeTwoAddsASpin() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        WelfareFragment fragment = createdWelfare(activity);
        int before = PrefsStore.instance.loadCounter(activity);
        // Request code 1 with result -1 changes nothing, while request code 2 with result 0 adds
        // one spin. The stored counter and observableCounter must both show that spin.
        fragment.onActivityResult(1, -1, null);
        assertEquals(before, PrefsStore.instance.loadCounter(activity));
        fragment.onActivityResult(2, 0, null);
        assertEquals(before + 1, PrefsStore.instance.loadCounter(activity));
        assertEquals(before + 1, PrefsStore.observableCounter.get());
    }

    @Test
    public void highlightStepsClockwiseAroundTheCentre() {
        // Eight steps from 0 visit every outer cell of a 3×3 grid numbered 0–8 row by row, going
        // clockwise and never landing on 4: 0→1→2→5→8→7→6→3→0.
        int[] order = new int[8];
        int position = 0;
        for (int i = 0; i < 8; i++) {
            position = LuckyPanelView.nextPosition(null, position);
            order[i] = position;
        }
        assertArrayEquals(new int[]{1, 2, 5, 8, 7, 6, 3, 0}, order);
    }

    @Test
    public void tapWithNoSpinsLeftToastsAndOpensAdPage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        WelfareFragment fragment = createdWelfare(activity);
        // Allocated without its initialisers, which the hidden colours stop (Color.parseColor on an empty value).
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        LuckyPanelView panel = (LuckyPanelView) unsafe.getClass().getMethod("allocateInstance", Class.class)
                .invoke(unsafe, LuckyPanelView.class);
        // With zero rest times, startLottery sets no spinJob. It shows a toast and opens the ad
        // page from the fragment's activity.
        panel.setMLuckyPanelListener(new LuckyPanelCallback(panel, fragment));
        panel.setMRestTimes(0);
        panel.startLottery();
        assertNull(panel.spinJob);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(AdActivity.class.getName(), HomeTabTest.startedActivity(activity));
    }
}
