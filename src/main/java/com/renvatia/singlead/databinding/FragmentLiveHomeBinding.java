/*
 * Binds the live home page that CinemaHomeFragment inflates: a list found by id and the shared
 * bottom bar. The bottom bar is wrapped in its own LayoutCommonBottomBinding, built from the
 * included commonBottom view. Nothing is observed here.
 */
package com.renvatia.singlead.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import cn.lloyd.savage.R;

/** Binding of fragment_live_home. */
public class FragmentLiveHomeBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LayoutCommonBottomBinding commonBottom;

    public FragmentLiveHomeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // The included view must be present, because the nested binding looks up its bars inside
        // it.
        this.commonBottom = LayoutCommonBottomBinding.bind(root.findViewById(R.id.commonBottom));
    }

    public static FragmentLiveHomeBinding bind(View root) {
        return new FragmentLiveHomeBinding(null, root);
    }
}
