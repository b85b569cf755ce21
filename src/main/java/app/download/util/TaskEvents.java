/*
 * Declares a listener that receives either a text message or a cancel.
 */
package app.download.util;

/**
 * Events a task hands back to whoever asked for it.
 */
public class TaskEvents {
    public interface Listener {
        void onMessage(String msg);

        void onCancel();
    }
}
