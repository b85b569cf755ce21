/*
 * Shows the settings screen. It inflates a data-bound layout and marks the window secure. The back
 * and clear buttons share one listener class, told apart by an integer argument: 0 for back and 1
 * for clear. Each listener also receives this activity.
 */
package com.renvatia.singlead.page.home;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.util.StringDecoder;

import cn.lloyd.savage.R;

import com.renvatia.singlead.databinding.ActivitySettingBinding;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SettingClickListener;

public final class SettingActivity extends AppCompatActivity {
    public ActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding inflated = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_setting, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, StringDecoder.decode(""));
        // The binding field is assigned inside the setContentView call, so it is non-null before
        // the checks below. A null inflation result would already have thrown on the line above.
        this.setContentView((this.binding = (ActivitySettingBinding) inflated).getRoot());
        // FLAG_SECURE stops the system from capturing this window in screenshots or showing it on
        // non-secure displays.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ActivitySettingBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        // Both listeners are built the same way; only the first argument, 0 here and 1 below,
        // separates the back action from the clear action.
        currentBinding.back.setOnClickListener(new SettingClickListener(0, this));
        ActivitySettingBinding clearBinding = this.binding;
        if (clearBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        clearBinding.clear.setOnClickListener(new SettingClickListener(1, this));
    }
}
