package app.data.callback;

/** Receives a loaded result. */
public interface ResultCallback {
    void onResult(Object result);
}
