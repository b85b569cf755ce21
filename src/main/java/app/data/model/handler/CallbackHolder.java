package app.data.model.handler;

import app.data.callback.ResultCallback;

/** Callbacks that receive the two halves of a loaded pair. */
public class CallbackHolder {
    public ResultCallback firstCallback;
    public ResultCallback secondCallback;
}
