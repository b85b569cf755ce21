// Stand-in for BRVAH's com.chad.library.adapter.base.listener.OnItemClickListener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Types the adapter as BaseQuickAdapter<Object, BaseViewHolder>; BRVAH's takes BaseQuickAdapter<?,
 * ?>.
 */
public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);
}
