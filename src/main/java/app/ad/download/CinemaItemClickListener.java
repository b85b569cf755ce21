package app.ad.download;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvatia.singlead.page.home.CinemaHomeFragment;

import app.util.StringDecoder;

import long_.catch_.for_.case_;

public final class CinemaItemClickListener implements char_.do_.do_.do_.do_.int_.int_ {

    public final CinemaHomeFragment fragment;

    public CinemaItemClickListener(CinemaHomeFragment fragment) {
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
        CinemaHomeFragment.getViewModelOf(fragment).onClick(null);
    }
}
