/*
 * Draws one AdState into the bottom bar. setState stores it, registers one shared rebind callback
 * on its progress, label and error observables, and draws at once. After that, any of the three
 * changing reruns executeBindings. The home page bindings nest this class, building it from their
 * included commonBottom view.
 */
package com.renvatia.singlead.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.ad.model.AdState;

import cn.lloyd.savage.R;

/** Binding of layout_common_bottom: the download state (AdState) of the home screens' bottom bar. */
public class LayoutCommonBottomBinding extends ViewDataBinding {
    // Re-applies the bound values when an observed value changes.
    public final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            executeBindings();
        }
    };
    public final ProgressBar bottomProgress;
    public final TextView bottomLabel;
    public final TextView bottomError;
    public AdState mState;

    public LayoutCommonBottomBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 3);
        this.bottomProgress = root.findViewById(R.id.bottomProgress);
        this.bottomLabel = root.findViewById(R.id.bottomLabel);
        this.bottomError = root.findViewById(R.id.bottomError);
    }

    public static LayoutCommonBottomBinding bind(View root) {
        return new LayoutCommonBottomBinding(null, root);
    }

    public void setState(AdState state) {
        this.mState = state;
        // state must not be null, because its fields are read right here.
        state.progress.addOnPropertyChangedCallback(rebind);
        state.label.addOnPropertyChangedCallback(rebind);
        state.errorMessage.addOnPropertyChangedCallback(rebind);
        executeBindings();
    }

    public final void executeBindings() {
        AdState state = this.mState;
        if (state == null) {
            // Nothing is drawn before setState has run.
            return;
        }
        bottomProgress.setProgress(state.progress.get());
        String label = state.label.get();
        // A null label keeps the previous text rather than blanking the view.
        if (label != null) {
            bottomLabel.setText(label);
        }
        String error = state.errorMessage.get();
        bottomError.setText(error);
        // Only a null error hides the view. An empty string still shows it, as a visible but blank
        // line.
        bottomError.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }
}
