/*
 * Callback that yields a string on success, or a Throwable on failure.
 */
package app.core.callback;

public interface StringResultCallback {

    void onResult(String result);

    void onError(Throwable error);
}
