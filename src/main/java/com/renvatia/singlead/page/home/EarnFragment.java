/*
 * Shows three fixed earn rows, each a FloatIntKey holding a scale and a level, in a vertical list
 * with a button below. Row clicks go to EarnItemClickListener and the button to
 * EarnAdClickListener, both given this fragment. The rows are built in the constructor, and the
 * views are wired in onViewCreated once the layout from onCreateView exists.
 */
package com.renvatia.singlead.page.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.download.EarnAdClickListener;
import app.ad.download.EarnItemClickListener;
import app.config.FloatIntKey;

import cn.lloyd.savage.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvatia.singlead.widget.list.BaseAdapter;

/** Earn tab: reward rows and a button, each opening the ad page. */
public final class EarnFragment extends Fragment {

    public final ObservableArrayList<FloatIntKey> earnItems = new ObservableArrayList<>();

    public EarnFragment() {
        // Each row shows its float as the scale and its int as the level. This one, for example,
        // shows 0.3 and 5.
        earnItems.add(new FloatIntKey(0.3f, 5));
        earnItems.add(new FloatIntKey(0.6f, 10));
        earnItems.add(new FloatIntKey(1.0f, 15));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_earn, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 3 matches ItemJobBinding.VARIABLE_ITEM, the id under which each row's FloatIntKey is
        // set.
        BaseQuickAdapter adapter = new BaseAdapter<FloatIntKey>(R.layout.item_job, earnItems, 3);
        adapter.setOnItemClickListener(new EarnItemClickListener(this));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btnEarnAd).setOnClickListener(new EarnAdClickListener(this));
    }
}
