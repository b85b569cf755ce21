/*
 * Item-click handler for the job list that records the tapped entry as the fragment's selected
 * item and then starts AdActivity through the fragment. The selection is set first, so it is
 * already in place when the screen opens.
 */
package app.ad.download;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.JobFragment;

import app.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class JobItemClickListener implements OnItemClickListener {

    public final JobFragment fragment;

    public JobItemClickListener(JobFragment fragment) {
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
        JobFragment target = this.fragment;
        // position indexes jobItems directly, so a position outside the list throws from get and
        // nothing starts.
        target.selectedItem = target.jobItems.get(position);
        AdActivity.startFromFragment(fragment);
    }
}
