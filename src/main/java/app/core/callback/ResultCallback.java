/*
 * Two-outcome callback: success carries no data, and failure carries an error message string.
 */
package app.core.callback;

public interface ResultCallback {

    void onSuccess();

    void onError(String message);
}
