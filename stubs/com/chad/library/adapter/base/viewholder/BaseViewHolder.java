// Stand-in for BRVAH's com.chad.library.adapter.base.viewholder.BaseViewHolder: a RecyclerView.ViewHolder for one row.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has none of BRVAH's view helpers, such as getView or setText.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
