/*
 * Single-method callback that delivers a boolean result, so a lambda can implement it.
 */
package app.core.callback;

public interface BooleanCallback {

    void onResult(boolean value);
}
