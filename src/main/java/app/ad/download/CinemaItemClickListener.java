/*
 * Item-click handler for the cinema home list that sends every click to the fragment's presenter,
 * whatever row was tapped. The fragment is fixed at construction, the position is ignored and
 * onClick always receives null.
 */
package app.ad.download;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvatia.singlead.page.home.CinemaHomeFragment;

import app.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class CinemaItemClickListener implements OnItemClickListener {

    /**
     * Fragment whose presenter receives the clicks; set once and never replaced.
     */
    public final CinemaHomeFragment fragment;

    public CinemaItemClickListener(CinemaHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        String adapterName = StringDecoder.decode("");
        // A null adapter or view fails the Kotlin parameter check before the presenter is looked
        // up.
        if (adapter == null) {
            Intrinsics.checkNotNullParameter(adapter, adapterName);
            throw null;
        }
        String viewName = StringDecoder.decode("");
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, viewName);
            throw null;
        }
        CinemaHomeFragment.presenterOf(fragment).onClick(null);
    }
}
