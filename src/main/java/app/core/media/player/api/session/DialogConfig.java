package app.core.media.player.api.session;

import android.content.Context;

/**
 * What a dialog factory needs to build a two-button dialog.
 */
public class DialogConfig {
    public Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public ClickListener listener;

    public interface ClickListener {
        void onPositive();
    }
}
