/*
 * Handles item taps in a BaseQuickAdapter list for a GameHomeFragment, and the action code picks
 * the behaviour. Action 1 shows a toast built from the first value of the pair at the tapped
 * position in vipItems, then starts AdActivity from the fragment's host activity. Action 0
 * forwards the tap to the fragment's presenter with a null view.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.StringDecoder;
import download.util.DownloadUtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.GameHomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GameItemClickListener implements OnItemClickListener {
    // Selects which of the bundled actions this instance runs.
    public final int action;
    public final Object target;

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        switch (this.action) {
            case 1:
                GameHomeFragment fragment = (GameHomeFragment) this.target;
                // position indexes vipItems directly, so the adapter's positions must match that
                // list's order and stay within its bounds.
                DownloadUtilsKt.showFragmentToast(fragment, fragment.vipItems.get(position).first + StringDecoder.decode(""));
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null when the fragment is not attached, and that case fails
                // with a NullPointerException before AdActivity is started.
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AdActivity.start(activity);
                return;
            case 0:
                GameHomeFragment fragment2 = (GameHomeFragment) this.target;
                GameHomeFragment.presenterOf(fragment2).onClick(null);
                return;
            default:
                // Other action codes throw a NullPointerException.
                throw null;
        }
    }

    public GameItemClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
