/*
 * Shows a two-column grid of ParcelableQuad items, filled from DeviceInfo's defaults, and drives
 * the shared bottom bar through an ApkDownloadHelper. onCreateView inflates the layout and sets up
 * the grid, its spacing and the adapter. The adapter's click listener comes from
 * itemClickListener, which subclasses override. It then creates and binds the presenter. Activity
 * results are forwarded to the presenter, and the presenter is released in onDestroy.
 */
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

import app.ad.download.ApkDownloadHelper;
import app.ad.download.CinemaItemClickListener;
import app.config.ParcelableQuad;
import app.device.info.source.local.DeviceInfo;

import cn.lloyd.savage.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renvatia.singlead.databinding.FragmentLiveHomeBinding;
import com.renvatia.singlead.utils.GridSpacingItemDecoration;
import com.renvatia.singlead.widget.list.BaseAdapter;

/** Cinema home tab: a grid of items whose click runs the download presenter. */
public class CinemaHomeFragment extends Fragment {
    public final ObservableArrayList<ParcelableQuad> items = new ObservableArrayList<>();
    public FragmentLiveHomeBinding binding;
    public ApkDownloadHelper presenter;

    public CinemaHomeFragment() {
        // Filled once per instance in the constructor, so a recreated view shows the same list.
        items.addAll(DeviceInfo.defaultItems());
    }

    public static ApkDownloadHelper presenterOf(CinemaHomeFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_live_home, container, false);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The 2 matches the grid's column count. With spacing 18 and edges included, each cell
        // gets 18 on its outer side and 9 on its inner side.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 18, true));
        // 3 matches ItemLiveBinding.VARIABLE_ITEM, the only id that binding's setVariable accepts
        // for a row.
        BaseQuickAdapter adapter = new BaseAdapter<ParcelableQuad>(R.layout.item_live, items, 3);
        adapter.setOnItemClickListener(itemClickListener());
        recyclerView.setAdapter(adapter);
        // Rebuilt on every onCreateView around the nested bottom-bar binding, with no extra views.
        // bindData must follow its creation.
        presenter = new ApkDownloadHelper(this, binding.commonBottom, new View[0]);
        presenter.bindData();
        return binding.getRoot();
    }

    OnItemClickListener itemClickListener() {
        return new CinemaItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed on whatever its request code, leaving the presenter to pick out
        // the ones it handles.
        presenter.handleActivityResult(requestCode, resultCode);
    }

    @Override
    public void onDestroy() {
        // Null if onCreateView never ran.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }
}
