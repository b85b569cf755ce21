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
import long_.catch_.for_.case_;
import long_.class_.for_;
import long_.kotlin.int_;
import long_.try_;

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
        try_ prize = this.fragment.prizes.get(position);
        if (long_.short_.try_.do__21((CharSequence) prize.new__2, StringDecoder.decode(""), false, 2)) {
            DownloadUtilsKt.showFragmentToast(this.fragment, StringDecoder.decode("") + (String) prize.new__2);
            PrefsStore store = PrefsStore.instance;
            Context context = this.panelView.getContext();
            case_.do__7(context, StringDecoder.decode(""));
            store.addWeight(context, Float.parseFloat(long_.short_.try_.do__14((String) prize.new__2, StringDecoder.decode(""), "", false, 4)));
        }
        LuckyRewardDialog dialog = this.fragment.rewardDialog;
        if (dialog != null) {
            Number value = (Integer) prize.int__2;
            if (value != null) {
                int intValue = value.intValue();
                String text = (String) prize.new__2;
                Integer amount = intValue;
                dialog.resultText = text;
                dialog.resultValue = amount;
            }
            // Remove the dialog if it is already attached, otherwise show it.
            Fragment existing = this.fragment.getChildFragmentManager().findFragmentByTag(LuckyRewardDialog.class.getSimpleName());
            FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
            case_.do__7(transaction, StringDecoder.decode(""));
            if (existing != null) {
                transaction.remove(existing);
                transaction.commitNowAllowingStateLoss();
            } else {
                try {
                    dialog.show(transaction, LuckyRewardDialog.class.getSimpleName());
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public Object requestPrizePosition(int_<? super Integer> continuation) {
        PrefsStore store = PrefsStore.instance;
        Context context = this.panelView.getContext();
        if (context == null) {
            case_.if__4();
            throw null;
        }
        store.addCount(context, -1);
        int prizePosition = for_.if__3.do__4(1, 7);
        return new Integer(prizePosition);
    }
}
