/*
 * Contract for building a Dialog from a DialogConfig, or for showing one chosen by a numeric id
 * with an optional context and media item, a message, an icon and a style.
 */
package app.core.callback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.model.MediaItem;
import app.core.media.player.api.session.DialogConfig;

public interface DialogFactory {
    Dialog createDialog(@NonNull DialogConfig config);
    void showDialog(int id, @Nullable Context context, @Nullable MediaItem item, String message, Drawable icon, int style);
}
