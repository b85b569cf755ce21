/*
 * Runs the welfare tab: a lucky-draw panel over a fixed eight-entry prize list, a feed ad and a
 * reward dialog. onCreateView inflates the binding and, only while attached to an activity, does
 * three things. It loads the ad into adContainer, gives the panel the prize list and a
 * LuckyPanelCallback built from the panel and this fragment, and builds the dialog with a
 * WelfareRewardCallback. onActivityResult adds one to the PrefsStore count for each result
 * carrying AdActivity.REQUEST_CODE. The fragment serves as its own CoroutineScope by delegating to
 * a scope created at construction.
 */
package com.renvatia.singlead.page.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.core.feed.loader.AdLoader;
import app.util.StringDecoder;
import app.ad.download.LuckyPanelCallback;
import app.ad.download.WelfareBridge;
import app.ad.download.WelfareRewardCallback;
import app.ad.util.PrefsStore;
import download.util.DownloadUtilsKt;

import cn.lloyd.savage.R;

import com.renvatia.singlead.databinding.FragmentWelfareBinding;
import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.common.LuckyRewardDialog;
import com.renvatia.singlead.widget.LuckyPanelView;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class WelfareFragment extends Fragment implements CoroutineScope {
    /**
     * Built once in the constructor and passed unchanged to the panel. Each pair holds an optional
     * drawable id and a decoded label.
     */
    public final List<Pair<Integer, String>> prizes;
    /**
     * Stays null if onCreateView runs without an attached activity, since it is only created
     * inside that branch.
     */
    public LuckyRewardDialog rewardDialog;
    public FragmentWelfareBinding binding;
    /**
     * Backs getCoroutineContext, so coroutines launched with this fragment as their scope use this
     * scope's context.
     */
    public final CoroutineScope coroutineScope = DownloadUtilsKt.newCoroutineScope();
    public final AdLoader adHelper = new AdLoader();

    public WelfareFragment() {
        Integer walletIcon;
        // Eight entries. walletIcon is assigned inside the second pair and reused for the entries
        // at indexes 2, 4 and 5. Entries 3 and 6 have a null icon, and the first and last entries
        // use their own reward drawables.
        prizes = CollectionsKt.listOf(new Pair[]{new Pair<>(R.drawable.reward1, StringDecoder.decode("")),
                new Pair<>(walletIcon = R.drawable.ic_qianbao, StringDecoder.decode("")),
                new Pair<>(walletIcon, StringDecoder.decode("")),
                new Pair<>(null, StringDecoder.decode("")),
                new Pair<>(walletIcon, StringDecoder.decode("")),
                new Pair<>(walletIcon, StringDecoder.decode("")),
                new Pair<>(null, StringDecoder.decode("")),
                new Pair<>(R.drawable.reward2, StringDecoder.decode(""))});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with this request code counts, whatever resultCode is; other request codes
        // are ignored.
        if (requestCode == AdActivity.REQUEST_CODE) {
            PrefsStore store = PrefsStore.instance;
            Context context = this.getContext();
            // A detached fragment has no context, so this throws a NullPointerException rather
            // than skipping the increment.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            store.addCount(context, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String message = StringDecoder.decode("");
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, message);
            throw null;
        }
        ViewDataBinding inflated = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_welfare, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, StringDecoder.decode(""));
        this.binding = (FragmentWelfareBinding) inflated;
        // The ad, panel and dialog setup all depend on this check. When it fails, the returned
        // view's panel gets no prize list or listener, and rewardDialog stays null.
        if (this.getActivity() != null) {
            AdLoader loader = this.adHelper;
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, StringDecoder.decode(""));
            String placementId = StringDecoder.decode("");
            FragmentWelfareBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            FrameLayout adContainer = currentBinding.adContainer;
            Intrinsics.checkExpressionValueIsNotNull(adContainer, StringDecoder.decode(""));
            // mask 4: the null argument is replaced by its default value
            AdLoader.load$default(loader, activity, placementId, null, adContainer, new WelfareBridge(this), 4);
            FragmentWelfareBinding panelBinding = this.binding;
            if (panelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            LuckyPanelView luckyPanelView = panelBinding.luckyPanelView;
            luckyPanelView.setMPrizeList(prizes);
            luckyPanelView.setMLuckyPanelListener(new LuckyPanelCallback(luckyPanelView, this));
            // One dialog instance is stored in rewardDialog and configured through the local
            // alias.
            LuckyRewardDialog dialog = this.rewardDialog = new LuckyRewardDialog(new WelfareRewardCallback(this));
            String title = StringDecoder.decode("");
            StringDecoder.decode("");
            // The title is set directly as a field on the dialog.
            dialog.title = title;
        }

        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        return rootBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Each call returns the context of the single scope created when the fragment was
        // constructed.
        return this.coroutineScope.getCoroutineContext();
    }

    @Override
    public void onDestroy() {
        // Releases the loader's ad before the fragment's own teardown runs.
        this.adHelper.destroy();
        super.onDestroy();
    }
}
