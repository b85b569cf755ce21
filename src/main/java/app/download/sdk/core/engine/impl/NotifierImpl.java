/*
 * init creates a low-importance notification channel once, using the same constant as both the
 * channel id and its visible name.
 */
package app.download.sdk.core.engine.impl;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.download.sdk.core.engine.aidl.AppHolder;
import app.download.sdk.core.engine.aidl.Notifier;

/**
 * Creates the notification channel download notifications are posted on.
 */
public class NotifierImpl implements Notifier {

    public static final String CHANNEL_ID = "download";

    public void init() {
        Context context = AppHolder.getContext();
        // Channels exist only from Android O, so older versions and a missing context return
        // without doing anything.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Checking for an existing channel first means repeated init calls leave the existing
        // channel in place.
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
    }
}
