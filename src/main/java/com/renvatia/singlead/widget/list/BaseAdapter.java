package com.renvatia.singlead.widget.list;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Locale;

/** List adapter whose rows are data-bound layouts: each item is set as the row binding's variable variableId. */
public class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public final int variableId;

    public BaseAdapter(int layoutResId, List<T> data, int variableId) {
        super(layoutResId, data);
        this.variableId = variableId;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        View row = holder.itemView;
        ViewDataBinding binding = (ViewDataBinding) row.getTag();
        if (binding == null) {
            binding = bind(row);
            row.setTag(binding);
        }
        binding.setVariable(variableId, item);
    }

    /** The row layout's binding class (layout item_vip: ItemVipBinding), as DataBindingUtil names it. */
    private ViewDataBinding bind(View row) {
        StringBuilder name = new StringBuilder(DataBindingUtil.BINDING_PACKAGE).append('.');
        for (String part : row.getResources().getResourceEntryName(layoutResId).split("_")) {
            if (!part.isEmpty()) {
                name.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
        }
        try {
            return (ViewDataBinding) Class.forName(name.append("Binding").toString()).getMethod("bind", View.class).invoke(null, row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for row layout " + layoutResId, e);
        }
    }
}
