/*
 * Binds one job row from a FloatIntKey passed as variable 3. Its scale and level are formatted
 * through the job_scale and job_minutes string resources. There is no executeBindings here:
 * drawing happens directly inside setVariable, and a null item changes nothing.
 */
package com.renvatia.singlead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.config.FloatIntKey;

import cn.lloyd.savage.R;

/** Binding for R.layout.item_job: variable 3 is the row's FloatIntKey (scale and minutes). */
public class ItemJobBinding extends ViewDataBinding {
    public static final int VARIABLE_ITEM = 3;

    public final TextView tvJobScale;
    public final TextView tvJobMinutes;
    public FloatIntKey item;

    protected ItemJobBinding(View root) {
        super(null, root, 0);
        this.tvJobScale = (TextView) root.findViewById(R.id.tvJobScale);
        this.tvJobMinutes = (TextView) root.findViewById(R.id.tvJobMinutes);
    }

    public static ItemJobBinding bind(View view) {
        return new ItemJobBinding(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != VARIABLE_ITEM) {
            // False tells the caller that this binding has no such variable.
            return false;
        }
        item = (FloatIntKey) value;
        if (item != null) {
            View root = getRoot();
            // The float is passed as a format argument, so the resource's placeholder decides how
            // it reads. EarnFragment's rows supply 0.3, 0.6 and 1.0 here, and levels 5, 10 and 15
            // on the next line.
            tvJobScale.setText(root.getResources().getString(R.string.job_scale, item.scale));
            tvJobMinutes.setText(root.getResources().getString(R.string.job_minutes, item.level));
        }
        return true;
    }
}
