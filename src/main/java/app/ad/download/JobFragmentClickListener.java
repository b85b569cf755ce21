/*
 * View click handler for the job fragment that clears the fragment's selected item and then opens
 * AdActivity from the host activity.
 */
package app.ad.download;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.StringDecoder;

import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.JobFragment;

import kotlin.jvm.internal.Intrinsics;


public final class JobFragmentClickListener implements View.OnClickListener {

    public final JobFragment fragment;

    public JobFragmentClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        // Cleared before the start, so the ad screen opens with no job selected, unlike the
        // item-click path, which sets one.
        fragment.selectedItem = null;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, and this throws.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
        AdActivity.start(activity);
    }
}
