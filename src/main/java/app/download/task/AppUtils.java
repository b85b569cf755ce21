/*
 * A singleton that supplies the download engine's application context and implements
 * DialogFactory. createDialog builds an AlertDialog from a DialogConfig, and showDialog only ever
 * shows a toast. The positive button forwards to the config's listener; the negative button just
 * closes the dialog with no callback.
 */
package app.download.task;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.callback.DialogFactory;
import app.core.media.player.api.session.DialogConfig;
import app.player.model.MediaItem;

/**
 * The download layer's context and its one dialog factory: confirmation dialogs and short tips.
 */
public class AppUtils implements DialogFactory {
    private static final AppUtils INSTANCE = new AppUtils();

    public static AppUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The download engine's application context.
     */
    public static Context getContext() {
        // Stays null until the engine's AppHolder has been given a context;
        // DownloadDispatcher.bindDownload sets it on the first bind that brings one.
        return app.download.sdk.core.engine.aidl.AppHolder.getContext();
    }

    @Override
    public Dialog createDialog(@NonNull DialogConfig config) {
        return new AlertDialog.Builder(config.context)
                .setTitle(config.title)
                .setMessage(config.message)
                .setPositiveButton(config.positiveText, (dialog, which) -> config.listener.onPositive())
                .setNegativeButton(config.negativeText, null)
                .create();
    }

    /**
     * Shows the message as a toast; without a context nothing is shown.
     */
    @Override
    public void showDialog(int id, @Nullable Context context, @Nullable MediaItem item, String message, Drawable icon, int style) {
        if (context != null) {
            // Only style 1 gives a long toast; every other value, including 0, gives a short one.
            Toast.makeText(context, message, style == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
