package app.ad.download;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvatia.singlead.page.home.LiveHomeFragment;

import app.util.StringDecoder;

import long_.catch_.for_.case_;

public final class LiveHomeItemClickListener implements char_.do_.do_.do_.do_.int_.int_ {

    public final LiveHomeFragment fragment;

    public LiveHomeItemClickListener(LiveHomeFragment fragment) {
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
        fragment.getPresenter().onClick(null);
    }
}
