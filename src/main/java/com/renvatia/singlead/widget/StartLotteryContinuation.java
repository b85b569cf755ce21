/*
 * Runs the suspend body launched by LuckyPanelView.startLottery: it marks the panel as lottering,
 * suspends on the listener's requestPrizePosition, then stores the returned index, decrements
 * restTimes and starts the panel's countDownTimer. label records where to resume: 0 on the first
 * run, 1 after suspension, when $result carries the listener's answer. Any failure clears
 * isLottering and ends the coroutine without using a try.
 */
package com.renvatia.singlead.widget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import static app.util.StringDecoder.decode;
import static kotlin.ResultKt.throwOnFailure;

public final class StartLotteryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public CoroutineScope scope;
    public Object savedScope;
    public Object savedView;
    public final LuckyPanelView.LuckyPanelListener listener;
    public final LuckyPanelView panelView;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        StartLotteryContinuation block = new StartLotteryContinuation(listener, completion, panelView);
        block.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) block;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        LuckyPanelView view;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                // Rethrows a failure passed in for this step.
                throwOnFailure($result);
                // Set before asking for a prize so taps during the request are ignored.
                panelView.setMIsLottering(true);
                try {
                    view = panelView;
                    savedScope = this.scope;
                    savedView = view;
                    label = 1;
                    // label is set to 1 first, so a suspended call resumes in case 1 with the
                    // result.
                    Object prizePosition = listener.requestPrizePosition(this);
                    if (prizePosition == suspended) {
                        return suspended;
                    }
                    $result = prizePosition;
                } catch (Exception e2) {
                    panelView.setMIsLottering(false);
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                view = (LuckyPanelView) savedView;
                try {
                    // A failed request arrives here on resume and clears the flag.
                    throwOnFailure($result);
                } catch (Exception e3) {
                    panelView.setMIsLottering(false);
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException(decode(""));
        }
        try {
            // The result must be a Number; a wrong type or null throws and clears the flag.
            view.setMPrizePosition(((Number) $result).intValue());
        } catch (Exception e4) {
            panelView.setMIsLottering(false);

            return Unit.INSTANCE;
        }
        // restTimes is decremented only after a valid answer, and isSpinStopped is cleared so the
        // final hand-off can fire once.
        panelView.setMRestTimes(panelView.getMRestTimes() - 1);
        panelView.isSpinStopped = false;
        panelView.countDownTimer.start();

        return Unit.INSTANCE;
    }

    public StartLotteryContinuation(LuckyPanelView.LuckyPanelListener listener, Continuation completion, LuckyPanelView panelView) {
        super(2, completion);
        this.listener = listener;
        this.panelView = panelView;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Coroutine entry from launch: creates a bound instance and runs it from label 0.
        return ((StartLotteryContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

}
