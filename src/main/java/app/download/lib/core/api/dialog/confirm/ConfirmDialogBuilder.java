/*
 * Collects a confirmation dialog's text, button labels and click listener in public fields, then
 * copies them into a new DialogConfig when build is called.
 */
package app.download.lib.core.api.dialog.confirm;

import android.content.Context;

import app.core.media.player.api.session.DialogConfig;

public class ConfirmDialogBuilder {
    public final Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public DialogConfig.ClickListener listener;
    public int type;

    public ConfirmDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new DialogConfig holding the builder's current values; any field left
     * unset passes through as null.
     */
    public DialogConfig build() {
        DialogConfig config = new DialogConfig();
        config.context = context;
        config.title = title;
        config.message = message;
        config.positiveText = positiveText;
        config.negativeText = negativeText;
        config.listener = listener;
        return config;
    }
}
