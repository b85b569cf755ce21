package com.renvatia.singlead.widget;

import else_.do_.while_;

import long_.catch_.if_.kotlin;
import long_.kotlin.char_.do_;
import long_.kotlin.else_.do_.case_;
import long_.kotlin.int_;
import long_.this__2;

import static download.util.DownloadUtilsKt.throwOnFailure;
import static app.util.StringDecoder.decode;

public final class StartLotteryContinuation extends case_ implements kotlin<Object, Object, Object> {
    public int label;
    public while_ continuation;
    public Object savedContinuation;
    public Object savedView;
    public final LuckyPanelView.LuckyPanelListener listener;
    public final LuckyPanelView panelView;

    @Override
    public final int_<this__2> do__5(Object value, int_<?> completion) {
        StartLotteryContinuation block = new StartLotteryContinuation(listener, completion, panelView);
        block.continuation = (while_) value;
        return (int_<this__2>) (int_) block;
    }

    @Override
    public final Object if__3(Object $result) {
        LuckyPanelView view;
        do_ suspended = do_.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                throwOnFailure($result);
                while_ $this$launch = this.continuation;
                panelView.setMIsLottering(true);
                try {
                    view = panelView;
                    LuckyPanelView.LuckyPanelListener l = listener;
                    savedContinuation = $this$launch;
                    savedView = view;
                    label = 1;
                    Object obj = l.requestPrizePosition(this);
                    if (obj == suspended) {
                        return suspended;
                    }
                    $result = obj;
                } catch (Exception e2) {
                    panelView.setMIsLottering(false);
                    return this__2.do__4;
                }
                break;
            case 1:
                view = (LuckyPanelView) savedView;
                try {
                    throwOnFailure($result);
                } catch (Exception e3) {
                    panelView.setMIsLottering(false);
                    return this__2.do__4;
                }
                break;
            default:
                throw new IllegalStateException(decode(""));
        }
        try {
            view.setMPrizePosition(((Number) $result).intValue());
        } catch (Exception e4) {
            panelView.setMIsLottering(false);

            return this__2.do__4;
        }
        LuckyPanelView restView = panelView;
        restView.setMRestTimes(restView.getMRestTimes() - 1);
        LuckyPanelView spinView = panelView;
        spinView.isSpinStopped = false;
        spinView.countDownTimer.start();

        return this__2.do__4;
    }

    public StartLotteryContinuation(LuckyPanelView.LuckyPanelListener listener, int_ completion, LuckyPanelView panelView) {
        super(2, completion);
        this.listener = listener;
        this.panelView = panelView;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StartLotteryContinuation) (Object) do__5(p1, (int_) p2)).if__3(this__2.do__4);
    }

}
