/*
 * Shows the withdrawal screen. The data-bound layout gets this activity as its component, giving
 * it access to two observable integers that start at zero. The window is marked secure, the back
 * button is handled by WithdrawCloseListener, and a feed ad is loaded in onCreate. Views are found
 * through findCachedViewById, which memoizes lookups by id. The ad loader is released in
 * onDestroy.
 */
package com.renvatia.singlead.page.home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.ads.core.feed.loader.AdLoader;
import app.util.StringDecoder;
import app.ad.download.WithdrawBridge;
import app.ad.download.WithdrawCloseListener;

import cn.lloyd.savage.R;

import com.renvatia.singlead.databinding.ActivityWithdrawBinding;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawActivity extends AppCompatActivity {
    /**
     * ObservableInt notifies bound views on each set, so changing these values updates the layout
     * without touching the binding.
     */
    public final ObservableInt progressValue = new ObservableInt(0);
    public final ObservableInt balanceValue = new ObservableInt(0);
    public ActivityWithdrawBinding binding;
    public final AdLoader adHelper = new AdLoader();
    /**
     * Raw map from boxed view id to View, created lazily on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding inflated = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_withdraw, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, StringDecoder.decode(""));
        ActivityWithdrawBinding withdrawBinding = (ActivityWithdrawBinding) inflated;
        this.binding = withdrawBinding;
        if (withdrawBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        // Handing over this activity lets the layout's binding expressions read progressValue and
        // balanceValue.
        withdrawBinding.setComponent(this);
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        this.setContentView(rootBinding.getRoot());
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The result is not null-checked, so a layout without a back view would throw here.
        this.findCachedViewById(R.id.back).setOnClickListener(new WithdrawCloseListener(this));
        AdLoader loader = this.adHelper;
        String placementId = StringDecoder.decode("");
        // The cast assumes adContainer is a FrameLayout; any other view type throws
        // ClassCastException.
        FrameLayout adContainer = (FrameLayout) this.findCachedViewById(R.id.adContainer);
        Intrinsics.checkExpressionValueIsNotNull(adContainer, StringDecoder.decode(""));
        // mask 4: the null argument is replaced by its default value
        AdLoader.load$default(loader, this, placementId, null, adContainer, new WithdrawBridge(this), 4);
    }

    /**
     * Returns the view for id i, calling findViewById only when the cache has no entry. A null
     * result is stored but reads back as a miss. So an id absent from the layout is looked up
     * again on every call: two calls make two findViewById calls. Entries are never removed.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the loader's ad before the activity's own teardown runs.
        this.adHelper.destroy();
        super.onDestroy();
    }
}
