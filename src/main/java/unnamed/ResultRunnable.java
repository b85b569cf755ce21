/*
 * Delivers one half of a Pair to one of two optional callbacks on a CallbackHolder, deferred as a
 * Runnable. Action 0 sends the pair's second value to firstCallback. Action 1 sends the pair's
 * first value to secondCallback. If the chosen callback is unset, the run does nothing.
 */
package unnamed;

import app.data.callback.ResultCallback;
import app.data.model.handler.CallbackHolder;

import kotlin.Pair;

public final class ResultRunnable implements Runnable {
    // Selects which of the bundled actions this instance runs.
    public final int action;
    public final Object target;
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                CallbackHolder Data = (CallbackHolder) this.target;
                Pair entry = (Pair) this.payload;
                ResultCallback resultCallback = Data.firstCallback;
                if (resultCallback != null) {
                    // The halves cross over here: for a pair (a, b), firstCallback receives b.
                    resultCallback.onResult(entry.getSecond());
                    return;
                }
                return;
            case 1:
                CallbackHolder Data2 = (CallbackHolder) this.target;
                Pair entry2 = (Pair) this.payload;
                ResultCallback resultCallback2 = Data2.secondCallback;
                if (resultCallback2 != null) {
                    // For a pair (a, b), secondCallback receives a.
                    resultCallback2.onResult(entry2.getFirst());
                    return;
                }
                return;
            default:
                // Unknown action codes throw a NullPointerException.
                throw null;
        }
    }

    public ResultRunnable(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
}
