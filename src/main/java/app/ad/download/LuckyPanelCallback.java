/*
 * Connects a LuckyPanelView wheel to its WelfareFragment. When the panel asks for a prize,
 * requestPrizePosition spends one stored try and picks a random slot. onPositionChanged then looks
 * that slot up in the fragment's prize list, adds marked prizes to the stored balance, and shows
 * or clears the reward dialog. When no tries are left, onOutOfTimes shows a toast and sends the
 * user to the ad activity.
 */
package app.ad.download;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.StringDecoder;
import app.ad.util.PrefsStore;
import download.util.DownloadUtilsKt;
import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.page.common.LuckyRewardDialog;
import com.renvatia.singlead.page.home.WelfareFragment;
import com.renvatia.singlead.widget.LuckyPanelView;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

public final class LuckyPanelCallback implements LuckyPanelView.LuckyPanelListener {
    public final LuckyPanelView panelView;
    public final WelfareFragment fragment;

    public LuckyPanelCallback(LuckyPanelView luckyPanelView, WelfareFragment welfareFragment) {
        this.panelView = luckyPanelView;
        this.fragment = welfareFragment;
    }

    @Override
    public void onOutOfTimes() {
        DownloadUtilsKt.showFragmentToast(this.fragment, StringDecoder.decode(""));
        AdActivity.startFromFragment(this.fragment);
    }

    @Override
    public void onPositionChanged(int position) {
        Pair<Integer, String> prize = this.fragment.prizes.get(position);
        // Only prize texts that contain the marker string add to the balance. The marker is
        // removed and the rest is parsed as a float, so a text made of the marker and 0.5 adds
        // 0.5. A remainder that is not a number throws NumberFormatException.
        if (StringsKt.contains(prize.getSecond(), StringDecoder.decode(""), false)) {
            DownloadUtilsKt.showFragmentToast(this.fragment, StringDecoder.decode("") + prize.getSecond());
            PrefsStore store = PrefsStore.instance;
            Context context = this.panelView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            store.addBalance(context, Float.parseFloat(StringsKt.replace(prize.getSecond(), StringDecoder.decode(""), "", false)));
        }
        LuckyRewardDialog dialog = this.fragment.rewardDialog;
        if (dialog != null) {
            Integer prizeIcon = prize.getFirst();
            // A prize with a null icon leaves the dialog's earlier text and value in place.
            if (prizeIcon != null) {
                dialog.resultText = prize.getSecond();
                dialog.resultValue = prizeIcon;
            }
            // Remove the dialog if it is already attached, otherwise show it.
            Fragment existing = this.fragment.getChildFragmentManager().findFragmentByTag(LuckyRewardDialog.class.getSimpleName());
            FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, StringDecoder.decode(""));
            // If the dialog is already attached, this call only removes it and does not show it
            // again. commitNowAllowingStateLoss runs the removal at once, even after the
            // fragment's state is saved.
            if (existing != null) {
                transaction.remove(existing);
                transaction.commitNowAllowingStateLoss();
            } else {
                // Any exception from show is swallowed, so a failed show does not crash the
                // callback.
                try {
                    dialog.show(transaction, LuckyRewardDialog.class.getSimpleName());
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public Object requestPrizePosition(Continuation<? super Integer> continuation) {
        PrefsStore store = PrefsStore.instance;
        Context context = this.panelView.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // One try is used up before the slot is picked, so the count drops even if the result is
        // never shown.
        store.addCount(context, -1);
        // nextInt(1, 7) excludes its upper bound, so the result is a slot from 1 to 6 and slot 0
        // of the prize list is never chosen.
        int prizePosition = Random.Default.nextInt(1, 7);
        // The result is returned directly without suspending, so the coroutine caller gets it at
        // once.
        return new Integer(prizePosition);
    }
}
