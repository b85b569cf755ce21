/*
 * Holds the job page's list, found by id once from the given root. The constructor is protected,
 * so bind is the way in, and no variables or observers are bound.
 */
package com.renvatia.singlead.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lloyd.savage.R;

/** Binding for R.layout.fragment_job. */
public class FragmentJobBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentJobBinding(View root) {
        super(null, root, 0);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
    }

    public static FragmentJobBinding bind(View view) {
        return new FragmentJobBinding(view);
    }
}
