/*
 * Shows the feedback layout and wires its back and btn views to FeedbackClickListener, numbered 0
 * and 1, each holding this activity. View lookups go through a small per-activity cache.
 */
package com.renvatia.singlead.page.home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.lloyd.savage.R;

import java.util.HashMap;

import unnamed.FeedbackClickListener;

public final class FeedbackActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the lookups below, which search this layout.
        this.setContentView(R.layout.activity_feedback);
        this.findCachedViewById(R.id.back).setOnClickListener(new FeedbackClickListener(0, this));
        this.findCachedViewById(R.id.btn).setOnClickListener(new FeedbackClickListener(1, this));
    }

    /**
     * Caches lookups by id in a map created on first use. A missing view is stored as null, so it
     * is looked up again on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
