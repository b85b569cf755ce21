/*
 * Keeps the lucky panel's remaining spins in step with PrefsStore's shared counter. The
 * constructor registers a rebind callback on that counter and draws once, and each later change
 * reruns executeBindings. The ad container is only looked up, for callers to fill.
 */
package com.renvatia.singlead.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.ad.util.PrefsStore;

import com.renvatia.singlead.widget.LuckyPanelView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import cn.lloyd.savage.R;

/** Binding of fragment_welfare. */
public class FragmentWelfareBinding extends ViewDataBinding {
    // Re-applies the bound values when an observed value changes.
    public final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            executeBindings();
        }
    };
    public final FrameLayout adContainer;
    public final LuckyPanelView luckyPanelView;

    public FragmentWelfareBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.luckyPanelView = root.findViewById(R.id.luckyPanelView);
        PrefsStore.observableCounter.addOnPropertyChangedCallback(rebind);
        // Drawn once here because the callback fires only on later changes. Without this, a new
        // page would show no count until the counter next moved.
        executeBindings();
    }

    public static FragmentWelfareBinding bind(View root) {
        return new FragmentWelfareBinding(null, root);
    }

    /** The panel's spins left follow the stored counter. */
    public final void executeBindings() {
        luckyPanelView.setMRestTimes(PrefsStore.observableCounter.get());
    }
}
