/*
 * Binds the withdraw screen so that the stored balance and the bound WithdrawActivity's progress
 * drive its views. One shared rebind callback is registered on PrefsStore's balance in the
 * constructor and on the activity's progressValue in setComponent. Any change to either reruns
 * executeBindings, which redraws both. Clicks on the entry come back through IndexedClickListener
 * with id 1 and do nothing until setComponent has run.
 */
package com.renvatia.singlead.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ad.util.PrefsStore;
import app.ui.callback.IndexedClickListener;

import com.renvatia.singlead.page.home.WithdrawActivity;
import com.renvatia.singlead.page.home.WithdrawProgressActivity;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import cn.lloyd.savage.R;

/** Binding of activity_withdraw. */
public class ActivityWithdrawBinding extends ViewDataBinding implements IndexedClickListener.Callback {
    // Re-applies the bound values when an observed value changes.
    public final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            executeBindings();
        }
    };
    public final TextView balanceText;
    public final ProgressBar withdrawProgress;
    public final TextView withdrawEntry;
    public WithdrawActivity mComponent;

    public ActivityWithdrawBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 2);
        this.balanceText = root.findViewById(R.id.balanceText);
        this.withdrawProgress = root.findViewById(R.id.withdrawProgress);
        this.withdrawEntry = root.findViewById(R.id.withdrawEntry);
        this.withdrawEntry.setOnClickListener(new IndexedClickListener(this, 1));
        // The constructor never calls executeBindings, so the balance text keeps its inflated
        // value until the balance changes or setComponent runs.
        PrefsStore.observableBalance.addOnPropertyChangedCallback(rebind);
    }

    public static ActivityWithdrawBinding bind(View root) {
        return new ActivityWithdrawBinding(null, root);
    }

    public void setComponent(WithdrawActivity component) {
        this.mComponent = component;
        // component must not be null, because its progressValue is read here before anything is
        // drawn.
        component.progressValue.addOnPropertyChangedCallback(rebind);
        executeBindings();
    }

    /** Stored balance as text; the withdraw progress from the bound activity. */
    public final void executeBindings() {
        balanceText.setText(String.valueOf(PrefsStore.observableBalance.get()));
        if (mComponent != null) {
            // Skipped until an activity is bound, so a balance change before setComponent redraws
            // only the text.
            withdrawProgress.setProgress(mComponent.progressValue.get());
        }
    }

    /** The withdraw entry opens the withdraw progress screen. */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A click before setComponent is ignored. sourceId is not checked because the entry is the
        // only view wired to this callback.
        if (mComponent != null) {
            mComponent.startActivity(new Intent(mComponent, WithdrawProgressActivity.class));
        }
    }
}
