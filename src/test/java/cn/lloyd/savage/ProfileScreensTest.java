/*
 * Robolectric tests of the profile tab and the screens it leads to. ProfileFragment is hosted
 * through HomeTabTest's static helpers, and the settings, withdraw, withdraw-progress and feedback
 * activities are built with setup(). Each test drives views with performClick and then checks the
 * latest toast, the next started activity and isFinishing. The last test shows an AdDialog
 * directly and records the order in which its callbacks run.
 */
package cn.lloyd.savage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ad.dialog.AdDialog;
import app.ad.util.PrefsStore;

import com.renvatia.singlead.databinding.FragmentProfileBinding;
import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.FeedbackActivity;
import com.renvatia.singlead.page.home.ProfileFragment;
import com.renvatia.singlead.page.home.SettingActivity;
import com.renvatia.singlead.page.home.WithdrawActivity;
import com.renvatia.singlead.page.home.WithdrawProgressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @Test
    public void profileEntriesOpenSettingsWithdrawAndFeedback() {
        ProfileFragment fragment = new ProfileFragment();
        FragmentActivity activity = HomeTabTest.host(fragment);
        // fragment.binding is read straight after hosting, so the fragment's view has already been
        // created at this point.
        FragmentProfileBinding binding = fragment.binding;
        binding.settingEntry.performClick();
        // Each startedActivity call consumes the intent it returns, so every assertion sees only
        // the intent started by the click just before it.
        assertEquals(SettingActivity.class.getName(), HomeTabTest.startedActivity(activity));
        binding.withdrawEntry.performClick();
        assertEquals(WithdrawActivity.class.getName(), HomeTabTest.startedActivity(activity));
        binding.feedbackEntry.performClick();
        assertEquals(FeedbackActivity.class.getName(), HomeTabTest.startedActivity(activity));
    }

    @Test
    public void settingsClearToastsAndBackFinishes() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Clear shows a toast but leaves the screen open. Only back finishes it.
        activity.binding.clear.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawShowsStoredBalanceAndOpensProgressScreen() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The text must equal String.valueOf of the stored float, e.g. 1.5f shows as "1.5".
        assertEquals(String.valueOf(PrefsStore.instance.loadBalance(activity)), activity.binding.balanceText.getText().toString());
        PrefsStore.instance.addBalance(activity, 1f);
        // The second check comes after addBalance(1f) on the same instance, with the activity not
        // rebuilt, so the shown text must follow the stored balance.
        assertEquals(String.valueOf(PrefsStore.instance.loadBalance(activity)), activity.binding.balanceText.getText().toString());
        activity.binding.withdrawEntry.performClick();
        assertEquals(WithdrawProgressActivity.class.getName(), HomeTabTest.startedActivity(activity));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawProgressBackFinishes() {
        WithdrawProgressActivity activity = Robolectric.buildActivity(WithdrawProgressActivity.class).setup().get();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackSubmitNeedsTextThenOpensAdPage() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The first submit happens with empty content. It must only toast: nothing is started and
        // the screen stays open.
        activity.findCachedViewById(R.id.btn).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(HomeTabTest.startedActivity(activity));
        assertFalse(activity.isFinishing());

        // Clearing the toast record keeps the next check from passing on the toast left over from
        // the empty submit.
        ShadowToast.reset();
        ((EditText) activity.findCachedViewById(R.id.content)).setText("The app is slow");
        activity.findCachedViewById(R.id.btn).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(AdActivity.class.getName(), HomeTabTest.startedActivity(activity));
        activity.findCachedViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adDialogShowsTextsAndRunsConfirmThenDismiss() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        // Each callback appends its own name to calls. The expected "confirm;dismiss;" fixes the
        // order: the button runs confirm first, then dismiss, and the dialog is no longer showing
        // afterwards.
        AdDialog dialog = new AdDialog(activity, "Title", new SpannableStringBuilder("Message"), "Go", true, false,
                () -> {
                    calls.append("dismiss;");
                    return null;
                },
                () -> {
                    calls.append("confirm;");
                    return null;
                }, 0);
        dialog.show();
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        assertEquals("Go", ((TextView) dialog.findViewById(R.id.btn)).getText().toString());
        dialog.findViewById(R.id.btn).performClick();
        assertEquals("confirm;dismiss;", calls.toString());
        assertFalse(dialog.isShowing());
    }
}
