/*
 * Binds the game home page's views, finding each by id once, and hands the included bottom bar to
 * its own nested LayoutCommonBottomBinding. Nothing is observed here. The one bound value is a
 * click listener, which executeBindings applies to the page content each time setOnClickListener
 * runs. The GameHomeFragment passed to setComponent is only stored.
 */
package com.renvatia.singlead.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvatia.singlead.page.home.GameHomeFragment;
import com.renvatia.singlead.widget.AutoFoldTextView;

import androidx.databinding.ViewDataBinding;

import cn.lloyd.savage.R;

/** Binding of fragment_game_home. */
public class FragmentGameHomeBinding extends ViewDataBinding {
    public final FrameLayout adContainer1;
    public final FrameLayout adContainer2;
    public final FrameLayout adContainer3;
    public final LinearLayout coverlayout;
    public final RecyclerView featureRecyclerView;
    public final RecyclerView vipRecyclerView;
    public final AutoFoldTextView introTxt;
    public final TextView introTxtMore;
    public final LayoutCommonBottomBinding commonBottom;
    public GameHomeFragment mComponent;
    /**
     * Null until setOnClickListener runs. It is applied to the content view on every
     * executeBindings.
     */
    public View.OnClickListener mOnClickListener;

    public FragmentGameHomeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.adContainer1 = root.findViewById(R.id.adContainer1);
        this.adContainer2 = root.findViewById(R.id.adContainer2);
        this.adContainer3 = root.findViewById(R.id.adContainer3);
        this.coverlayout = root.findViewById(R.id.coverlayout);
        this.featureRecyclerView = root.findViewById(R.id.featureRecyclerView);
        this.vipRecyclerView = root.findViewById(R.id.vipRecyclerView);
        this.introTxt = root.findViewById(R.id.introTxt);
        this.introTxtMore = root.findViewById(R.id.introTxtMore);
        // The included commonBottom view must exist, because the nested binding searches inside it
        // for its own bars.
        this.commonBottom = LayoutCommonBottomBinding.bind(root.findViewById(R.id.commonBottom));
    }

    public static FragmentGameHomeBinding bind(View root) {
        return new FragmentGameHomeBinding(null, root);
    }

    public void setComponent(GameHomeFragment component) {
        // Only stored: executeBindings never reads it.
        this.mComponent = component;
    }

    /** The page (its content) runs this listener when clicked. */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        executeBindings();
    }

    public final void executeBindings() {
        // gameHomeContent is looked up on every call rather than kept in a field. A null listener
        // clears any click handling on it.
        getRoot().findViewById(R.id.gameHomeContent).setOnClickListener(mOnClickListener);
    }
}
