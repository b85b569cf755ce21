/*
 * Runnable bound to one LuckyPanelView that steps its currentPosition, redraws the view, then
 * calls advancePosition.
 */
package app.widget.lucky;

import com.renvatia.singlead.widget.LuckyPanelView;

/** Task that updates the lucky panel position and redraws it. */
public final class PanelRedrawTask implements Runnable {
    public final LuckyPanelView panelView;

    public PanelRedrawTask(LuckyPanelView panelView) {
        this.panelView = panelView;
    }

    @Override
    public final void run() {
        // The position is stored before invalidate so that the next draw sees the new value.
        panelView.currentPosition = LuckyPanelView.nextPosition(panelView,
                panelView.currentPosition);
        panelView.invalidate();
        LuckyPanelView.advancePosition(panelView);
    }
}
