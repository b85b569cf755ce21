/*
 * Dismiss listener for the lucky reward dialog that restarts the wheel on the WelfareFragment once
 * the dialog is closed.
 */
package app.ad.download;

import com.renvatia.singlead.databinding.FragmentWelfareBinding;
import com.renvatia.singlead.page.common.LuckyRewardDialog;
import com.renvatia.singlead.page.home.WelfareFragment;
import app.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class WelfareRewardCallback implements LuckyRewardDialog.OnDismissListener {
    public final WelfareFragment fragment;

    public WelfareRewardCallback(WelfareFragment welfareFragment) {
        this.fragment = welfareFragment;
    }

    @Override
    public void onClosed() {
        FragmentWelfareBinding fragmentWelfareBinding = this.fragment.binding;
        // If the dialog closes before the fragment's binding is set, this throws an
        // uninitialized-property exception instead of skipping the restart.
        if (fragmentWelfareBinding != null) {
            fragmentWelfareBinding.luckyPanelView.startLottery();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
    }
}
