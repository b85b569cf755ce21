/*
 * Binds one cell of CinemaHomeFragment's grid. setVariable takes only id 3, stores the
 * ParcelableQuad and redraws. The quad's first field fills the title and its third field fills the
 * description.
 */
package com.renvatia.singlead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.config.ParcelableQuad;

import cn.lloyd.savage.R;

/** Binding of item_live: variable 3 is the row's ParcelableQuad. */
public class ItemLiveBinding extends ViewDataBinding {
    public static final int VARIABLE_ITEM = 3;

    public final TextView itemTitle;
    public final TextView itemDesc;
    public ParcelableQuad item;

    public ItemLiveBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.itemTitle = root.findViewById(R.id.itemTitle);
        this.itemDesc = root.findViewById(R.id.itemDesc);
    }

    public static ItemLiveBinding bind(View root) {
        return new ItemLiveBinding(null, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != VARIABLE_ITEM) {
            // Other ids return false, telling the caller that nothing was applied.
            return false;
        }
        this.item = (ParcelableQuad) variable;
        executeBindings();
        return true;
    }

    public final void executeBindings() {
        // With a null item the row keeps whatever text it showed before.
        if (item != null) {
            itemTitle.setText(item.first);
            // The second field is not shown; the description comes from the third.
            itemDesc.setText(item.third);
        }
    }
}
