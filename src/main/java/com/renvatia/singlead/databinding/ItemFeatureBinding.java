/*
 * Binds one feature-list row. setVariable accepts only id 3, stores the StringPair and redraws at
 * once. Its first string becomes the title and its second the description.
 */
package com.renvatia.singlead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.config.StringPair;

import cn.lloyd.savage.R;

/** Binding of item_feature: variable 3 is the row's StringPair. */
public class ItemFeatureBinding extends ViewDataBinding {
    public static final int VARIABLE_ITEM = 3;

    public final TextView itemTitle;
    public final TextView itemDesc;
    public StringPair item;

    public ItemFeatureBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.itemTitle = root.findViewById(R.id.itemTitle);
        this.itemDesc = root.findViewById(R.id.itemDesc);
    }

    public static ItemFeatureBinding bind(View root) {
        return new ItemFeatureBinding(null, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, which tells the caller that this binding has no such variable
        // and nothing was set.
        if (variableId != VARIABLE_ITEM) {
            return false;
        }
        this.item = (StringPair) variable;
        executeBindings();
        return true;
    }

    public final void executeBindings() {
        // A null item leaves both texts as they were, so a reused row keeps showing its previous
        // values.
        if (item != null) {
            itemTitle.setText(item.first);
            itemDesc.setText(item.second);
        }
    }
}
