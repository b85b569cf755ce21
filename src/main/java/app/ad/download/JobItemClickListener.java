package app.ad.download;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.home.JobFragment;

import app.util.StringDecoder;

import long_.catch_.for_.case_;

public final class JobItemClickListener implements char_.do_.do_.do_.do_.int_.int_ {

    public final JobFragment fragment;

    public JobItemClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void do__4(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        String adapterName = StringDecoder.decode("");
        if (adapter == null) {
            case_.do__8(adapterName);
            throw null;
        }
        String viewName = StringDecoder.decode("");
        if (view == null) {
            case_.do__8(viewName);
            throw null;
        }
        JobFragment target = this.fragment;
        target.selectedItem = target.jobItems.get(position);
        AdActivity.startFromFragment(fragment);
    }
}
