/*
 * Shows a plain, non-data-bound withdrawal-progress screen in a secure window. Its back view is
 * found through an inline per-id view cache and gets a WithdrawProgressCloseListener built on this
 * activity.
 */
package com.renvatia.singlead.page.home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ad.download.WithdrawProgressCloseListener;

import cn.lloyd.savage.R;

import java.util.HashMap;

public final class WithdrawProgressActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_withdraw_progress);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        int back = R.id.back;
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(back);
        // Only a cache miss calls findViewById. If the layout lacks back, view stays null and the
        // listener call below throws.
        if (view == null) {
            view = this.findViewById(back);
            this.viewCache.put(back, view);
        }
        view.setOnClickListener(new WithdrawProgressCloseListener(this));
    }
}
