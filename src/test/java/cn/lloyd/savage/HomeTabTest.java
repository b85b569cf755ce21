/*
 * Robolectric UI tests of the two home tab fragments and of the APK download helper behind their
 * buttons. host attaches a fragment to a plain FragmentActivity and lays it out at 1080x4000, so
 * the RecyclerViews create item views. Tests then click views and read the next started activity,
 * or the latest dialog or toast. The download test serves an APK from a local HttpServer and polls
 * until the helper marks it downloaded.
 */
package cn.lloyd.savage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.dialog.AdDialog;
import app.ad.download.ApkDownloadHelper;

import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.GameHomeFragment;
import com.renvatia.singlead.page.home.LiveHomeFragment;
import com.renvatia.singlead.widget.AutoFoldTextView;
import com.renvatia.singlead.widget.FixedOneSizeImageView;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * commitNow attaches the fragment at once. The explicit measure and layout are needed because
     * nothing draws in a test: without them the RecyclerViews have adapter items but no child
     * views to click.
     */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each call takes one started intent off the activity's queue and returns its class name, or
     * null if nothing was started.
     */
    static String startedActivity(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void gameHomeShowsCoversFeaturesFoldedIntroAndVipRowsThatOpenAdPage() {
        GameHomeFragment fragment = new GameHomeFragment();
        FragmentActivity activity = host(fragment);

        // The cover list is split on a hidden delimiter: an empty list gives two blank covers, not the bundled a..d.
        assertEquals(2, fragment.binding.coverlayout.getChildCount());
        assertTrue(fragment.binding.coverlayout.getChildAt(0) instanceof FixedOneSizeImageView);
        assertEquals(fragment.features.size(), fragment.binding.featureRecyclerView.getAdapter().getItemCount());
        AutoFoldTextView intro = fragment.binding.introTxt;
        assertEquals(AutoFoldTextView.FOLD_LINES, intro.getMaxLines());
        fragment.binding.introTxtMore.performClick();
        assertEquals(Integer.MAX_VALUE, intro.getMaxLines());
        assertEquals(View.GONE, fragment.binding.introTxtMore.getVisibility());

        RecyclerView vip = fragment.binding.vipRecyclerView;
        assertEquals(4, vip.getAdapter().getItemCount());
        // The child count equals the item count only because host gave the view enough height for
        // all four rows.
        assertEquals(4, vip.getChildCount());
        vip.getChildAt(2).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(AdActivity.class.getName(), startedActivity(activity));
    }

    @Test
    public void presenterClickDownloadsApkAfterAdPageResult() throws Exception {
        // 200,000 bytes set to i * 31 cast to a byte; for example, i = 9 gives 279, which is
        // stored as 23. A misplaced offset would show up in the comparison.
        byte[] apk = new byte[200_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            // Maps the package key to the served APK's URL, so the helper has a file to download.
            ApkDownloadHelper.configStore.parseConfig("[{\"key\":\"com.example.game\",\"value\":\"http://127.0.0.1:"
                    + server.getAddress().getPort() + "/game.apk\"}]");
            // A static field, so it is reset in finally to keep it from carrying into other tests.
            ApkDownloadHelper.installMode = 1;
            GameHomeFragment fragment = new GameHomeFragment();
            FragmentActivity activity = host(fragment);

            // Clicking the bottom bar shows an AdDialog, and its button starts AdActivity for a
            // result. Feeding RESULT_OK back is what lets the download begin.
            fragment.binding.commonBottom.getRoot().performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AdDialog && dialog.isShowing());
            dialog.findViewById(R.id.btn).performClick();
            Intent adPage = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(AdActivity.class.getName(), adPage.getComponent().getClassName());
            shadowOf(activity).receiveResult(adPage, Activity.RESULT_OK, null);

            ApkDownloadHelper presenter = GameHomeFragment.presenterOf(fragment);
            // Waits up to 20 s, idling the main looper every 20 ms so posted progress and
            // completion updates reach the views.
            long end = System.currentTimeMillis() + 20_000;
            while (!presenter.downloaded && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertArrayEquals(apk, Files.readAllBytes(presenter.apkFile.toPath()));
            assertEquals(100, fragment.binding.commonBottom.bottomProgress.getProgress());
            assertEquals(activity.getString(R.string.download_install), fragment.binding.commonBottom.bottomLabel.getText().toString());
            // installMode set by the reward ad: the install step asks for unknown sources first
            assertEquals(JumpUnknownSourceActivity.class.getName(), startedActivity(activity));
        } finally {
            ApkDownloadHelper.installMode = 0;
            server.stop(0);
        }
    }

    @Test
    public void presenterWithoutConfiguredAppShowsErrorInBottomBar() {
        // adItems is cleared so the helper has no configured app, and the result 2, RESULT_OK then
        // ends in the error row instead of a download.
        ApkDownloadHelper.adItems.clear();
        GameHomeFragment fragment = new GameHomeFragment();
        FragmentActivity activity = host(fragment);
        GameHomeFragment.presenterOf(fragment).handleActivityResult(2, Activity.RESULT_OK);
        TextView error = fragment.binding.commonBottom.bottomError;
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.download_no_config), error.getText().toString());
    }

    @Test
    public void liveHomeShowsGridWhoseClickRunsPresenter() {
        LiveHomeFragment fragment = new LiveHomeFragment();
        host(fragment);
        RecyclerView grid = fragment.binding.recyclerView;
        assertEquals(6, grid.getAdapter().getItemCount());
        // items 0 and 1 take the (hidden-delimiter) feature entries, which are blank
        assertEquals("Item 3", ((TextView) grid.getChildAt(2).findViewById(R.id.itemTitle)).getText().toString());
        // Clicking the second cell, one of the blank ones, still opens an AdDialog.
        grid.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdDialog);
    }

    @Test
    public void homeTabsDetachedBeforeTheirViewIsMadeAreDestroyedQuietly() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment game = new GameHomeFragment();
        Fragment live = new LiveHomeFragment();
        // Both fragments are added and detached in one synchronous transaction, so neither ever
        // creates a view. The test then checks that pausing, stopping and destroying the activity
        // completes while both views are still null.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, game).detach(game).add(android.R.id.content, live).detach(live).commitNow();
        assertNull(game.getView());
        assertNull(live.getView());
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }
}
