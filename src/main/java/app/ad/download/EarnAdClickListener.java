/*
 * Click handler that starts the ad activity, using the host activity of the EarnFragment it was
 * built with.
 */
package app.ad.download;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.EarnFragment;
import app.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class EarnAdClickListener implements View.OnClickListener {
    public final EarnFragment fragment;

    public EarnAdClickListener(EarnFragment earnFragment) {
        this.fragment = earnFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        // A fragment that is no longer attached returns null here, so the click fails with a
        // NullPointerException instead of starting anything.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
        AdActivity.start(activity);
    }
}
