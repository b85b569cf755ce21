/*
 * Binds the profile page, whose three text entries all report clicks to _internalCallbackOnClick
 * through IndexedClickListener. The constructor tags them 1, 2 and 3. The handler maps the tag to
 * a screen class and starts that screen from the ProfileFragment given to setComponent. The tags
 * here and the mapping in the handler must therefore change together. Until a fragment is bound,
 * clicks do nothing.
 */
package com.renvatia.singlead.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.callback.IndexedClickListener;

import com.renvatia.singlead.page.home.FeedbackActivity;
import com.renvatia.singlead.page.home.ProfileFragment;
import com.renvatia.singlead.page.home.SettingActivity;
import com.renvatia.singlead.page.home.WithdrawActivity;

import androidx.databinding.ViewDataBinding;

import cn.lloyd.savage.R;

/** Binding of fragment_profile. */
public class FragmentProfileBinding extends ViewDataBinding implements IndexedClickListener.Callback {
    public final FrameLayout adContainer;
    public final TextView settingEntry;
    public final TextView withdrawEntry;
    public final TextView feedbackEntry;
    /**
     * Set by setComponent and read on every click. Null means clicks are dropped.
     */
    public ProfileFragment mComponent;

    public FragmentProfileBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.settingEntry = root.findViewById(R.id.settingEntry);
        this.withdrawEntry = root.findViewById(R.id.withdrawEntry);
        this.feedbackEntry = root.findViewById(R.id.feedbackEntry);
        this.settingEntry.setOnClickListener(new IndexedClickListener(this, 1));
        this.withdrawEntry.setOnClickListener(new IndexedClickListener(this, 2));
        this.feedbackEntry.setOnClickListener(new IndexedClickListener(this, 3));
    }

    public static FragmentProfileBinding bind(View root) {
        return new FragmentProfileBinding(null, root);
    }

    public void setComponent(ProfileFragment component) {
        this.mComponent = component;
    }

    /** The entries open Settings (1), Withdraw (2) and Feedback (3) from the bound fragment. */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ProfileFragment component = this.mComponent;
        // getActivity() is null once the fragment is detached, and starting an activity from it
        // then would throw, so the click is dropped.
        if (component == null || component.getActivity() == null) {
            return;
        }
        // Anything other than 1 or 2 falls through to FeedbackActivity. For example, tag 2 gives
        // WithdrawActivity, while tag 3, or an unknown 4, gives FeedbackActivity.
        Class<?> screen = sourceId == 1 ? SettingActivity.class : sourceId == 2 ? WithdrawActivity.class : FeedbackActivity.class;
        component.startActivity(new Intent(component.getActivity(), screen));
    }
}
