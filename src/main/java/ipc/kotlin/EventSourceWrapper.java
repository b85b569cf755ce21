/*
 * Adapts a remote EventSource binder to the local LongSource interface by forwarding each call,
 * with JSON objects sent across as strings. A RemoteException is printed and swallowed: the
 * getters then return null, and a failed load has no effect.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.download.service.remote.ipc.aidl.LongSource;
import app.service.ipc.EventSource;

import org.json.JSONObject;

/**
 * Wraps a remote EventSource as a local LongSource.
 */
public final class EventSourceWrapper implements LongSource {
    public final EventSource delegate;

    public EventSourceWrapper(EventSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getJson() {
        try {
            return delegate.getJson();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void loadJson(JSONObject json) {
        try {
            // A null JSON object is passed on as a null string.
            delegate.setJson(json == null ? null : json.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int[] getLevels() {
        try {
            return delegate.getLevels();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
