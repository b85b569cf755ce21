package com.renvatia.singlead.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.util.PrefsStore;
import app.config.FloatIntKey;
import app.ad.download.JobItemClickListener;
import app.ad.download.JobFragmentClickListener;

import cn.lloyd.savage.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvatia.singlead.databinding.FragmentJobBinding;
import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.utils.IndexDividerItemDecoration;
import com.renvatia.singlead.widget.list.BaseAdapter;

public final class JobFragment extends Fragment {

    public FragmentJobBinding binding;
    public RecyclerView recyclerView;

    public final ObservableArrayList<FloatIntKey> jobItems;

    public FloatIntKey selectedItem;

    public JobFragment() {
        super();
        jobItems = new ObservableArrayList<>();
        jobItems.add(new FloatIntKey(0.08f, 30));
        jobItems.add(new FloatIntKey(2.1f, 15));
        jobItems.add(new FloatIntKey(0.5f, 25));
        jobItems.add(new FloatIntKey(1.75f, 30));
        jobItems.add(new FloatIntKey(0.03f, 30));
        jobItems.add(new FloatIntKey(2.02f, 15));
        jobItems.add(new FloatIntKey(2.0f, 10));
        jobItems.add(new FloatIntKey(0.05f, 30));
        jobItems.add(new FloatIntKey(1.01f, 25));
        jobItems.add(new FloatIntKey(1.2f, 30));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_job, container, false);
        binding.getRoot().setOnClickListener(new JobFragmentClickListener(this));
        recyclerView = binding.recyclerView;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new IndexDividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        BaseQuickAdapter adapter = new BaseAdapter<FloatIntKey>(R.layout.item_job, jobItems, 3);
        adapter.setOnItemClickListener(new JobItemClickListener(this));
        recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 returns from the selected job; its scale is added to the stored balance
        if (requestCode==AdActivity.REQUEST_CODE&&selectedItem!=null){
                PrefsStore.instance.addBalance(getContext(),selectedItem.scale);
        }

    }


}
