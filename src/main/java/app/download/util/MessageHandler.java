/*
 * A Handler bound to the given Looper that forwards each message to a Callback, whose default
 * method ignores it.
 */
package app.download.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler that passes every message to its callback.
 */
public class MessageHandler extends Handler {
    public final Callback callback;

    public MessageHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message, whatever its what value, goes to the same callback on the looper's
        // thread.
        callback.handleMessage(msg);
    }

    public interface Callback {
        default void handleMessage(Message msg) {
        }
    }
}
