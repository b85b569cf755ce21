package app.download.lib.ad.common;

import app.core.callback.DialogFactory;
import app.download.task.AppUtils;

import org.json.JSONObject;

/**
 * Settings and the dialog factory the ad download layer shares.
 */
public class GlobalInfo {
    private static final JSONObject settings = new JSONObject();
    private static volatile DialogFactory dialogFactory;

    public static JSONObject getSettings() {
        return settings;
    }

    /**
     * Makes sure a dialog factory is there before one is asked for.
     */
    public static synchronized void prepare() {
        if (dialogFactory == null) {
            dialogFactory = AppUtils.getInstance();
        }
    }

    public static DialogFactory getDialogFactory() {
        return dialogFactory;
    }
}
