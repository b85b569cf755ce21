/*
 * Item-click handler for the earn list that opens AdActivity from the fragment's host activity.
 * The tapped position is not used, and a null adapter or view fails the Kotlin parameter check
 * before anything starts.
 */
package app.ad.download;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.EarnFragment;

import app.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class EarnItemClickListener implements OnItemClickListener {

    /**
     * Fragment whose host activity is used to start the ad screen.
     */
    public final EarnFragment fragment;

    public EarnItemClickListener(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        String adapterName = StringDecoder.decode("");
        if (adapter == null) {
            Intrinsics.checkNotNullParameter(adapter, adapterName);
            throw null;
        }
        String viewName = StringDecoder.decode("");
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, viewName);
            throw null;
        }

        // getActivity returns null when the fragment is not attached. In that case a
        // NullPointerException is thrown instead of starting the activity.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
        // The ad screen is started with the host activity as its context.
        AdActivity.start(activity);
    }
}
