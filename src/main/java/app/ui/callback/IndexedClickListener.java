/*
 * Click listener that binds a fixed index to a callback, so one Callback can serve many views and
 * tell them apart by index.
 */
package app.ui.callback;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final int index;
    /**
     * Receiver of every click; shared by all listeners built with it.
     */
    public final Callback callback;

    public IndexedClickListener(Callback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    public interface Callback {
        void _internalCallbackOnClick(int i, View view);
    }

    @Override
    public void onClick(View view) {
        // The stored index is passed first, then the clicked view.
        callback._internalCallbackOnClick(index, view);
    }
}
