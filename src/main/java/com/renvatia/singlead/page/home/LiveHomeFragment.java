package com.renvatia.singlead.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.info.source.local.DeviceInfo;
import app.util.StringDecoder;
import app.config.ParcelableQuad;
import app.ad.download.ApkDownloadHelper;
import app.ad.download.LiveHomeItemClickListener;

import cn.lloyd.savage.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvatia.singlead.config.PackConfig;
import com.renvatia.singlead.databinding.FragmentLiveHomeBinding;
import com.renvatia.singlead.utils.GridSpacingItemDecoration;
import com.renvatia.singlead.widget.list.BaseAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;


public final class LiveHomeFragment extends Fragment {
    public FragmentLiveHomeBinding binding;
    public RecyclerView recyclerView;
    public final ObservableArrayList<ParcelableQuad> items;
    public final Lazy presenterLazy;

    public final ApkDownloadHelper getPresenter() {
        return (ApkDownloadHelper) this.presenterLazy.getValue();

    }
    public LiveHomeFragment() {
        super();
        items = new ObservableArrayList<>();
        items.addAll(DeviceInfo.defaultItems());
        List<String> features = StringsKt.split(DeviceInfo.parseFeatures(PackConfig.INSTANCE.FEATURE_STRING()), new String[]{StringDecoder.decode("")}, false, 0);
        int i = 0;
        // Each feature entry with two parts updates the item at the same index
        for (String feature : features) {
            int i1 = i + 1;
            List<String> parts = StringsKt.split(feature, new String[]{StringDecoder.decode("")}, false, 0);
            if (parts.size() == 2) {
                ParcelableQuad item = items.get(i);
                item.setFirst(parts.get(0));
                item.setThird(parts.get(1));
            }
            i = i1;
        }

        presenterLazy = LazyKt.lazy(() -> new ApkDownloadHelper(LiveHomeFragment.this, binding.commonBottom, new View[0]));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_live_home, container, false);

        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 18, true));
        BaseQuickAdapter adapter = new BaseAdapter<ParcelableQuad>(R.layout.item_live, items, 3);
        adapter.setOnItemClickListener(new LiveHomeItemClickListener(this));
        recyclerView.setAdapter(adapter);
        getPresenter().registerInstallReceiver();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }



    @Override
    public void  onActivityResult(int requestCode,int resultCode,Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        getPresenter().handleActivityResult(requestCode, resultCode);
    }



    @Override
    public void onDestroy() {
        // the presenter is built with the view, so a fragment that never had one has none to release
        if (binding != null) {
            getPresenter().unregisterInstallReceiver();
        }
        super.onDestroy();

    }
}
