/*
 * Holds the settings screen's back image and clear text views, each found by id once from the
 * given root. Nothing is observed and no listeners are set here, so callers wire the clicks
 * themselves.
 */
package com.renvatia.singlead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lloyd.savage.R;

/** Binding of activity_setting. */
public class ActivitySettingBinding extends ViewDataBinding {
    public final ImageView back;
    public final TextView clear;

    public ActivitySettingBinding(Object bindingComponent, View root) {
        // The 0 is the base class's count of observed fields, so this binding never rebinds by
        // itself.
        super(bindingComponent, root, 0);
        this.back = root.findViewById(R.id.back);
        this.clear = root.findViewById(R.id.clear);
    }

    public static ActivitySettingBinding bind(View root) {
        return new ActivitySettingBinding(null, root);
    }
}
