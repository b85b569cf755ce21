/*
 * Binds each list item into its row through data binding. A row's binding is created once, cached
 * in the row view's tag, and reused whenever the holder is recycled for another item.
 */
package com.renvatia.singlead.widget.list;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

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
        // The tag serves as the binding cache, so nothing else may set this row's tag. A tag of
        // any other type makes this cast throw.
        ViewDataBinding binding = (ViewDataBinding) row.getTag();
        if (binding == null) {
            binding = DataBindingUtil.bind(row, layoutResId);
            row.setTag(binding);
        }
        // setVariable returns false when the layout declares no variable with this id, and that
        // result is ignored here.
        binding.setVariable(variableId, item);
    }
}
