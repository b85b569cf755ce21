/*
 * The constructor requires only the context. Every other field is assigned directly and stays
 * null, zero or at its initial value until the host sets it.
 */
package app.download.sdk.core.engine.aidl;

import android.content.Context;

import app.download.aidl.LongResultSource;
import app.download.sdk.core.engine.callback.JsonSource;
import app.download.sdk.core.engine.net.StreamNetLib;
import app.service.ipc.BooleanListener;
import app.service.ipc.RequestHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * What init/applyConfig take from the host app.
 */
public class DownloadConfig {

    public Context appContext;
    public BooleanListener listener;
    public StreamNetLib streamNetLib;
    /**
     * Starts as an empty list, so handlers can be added without a null check.
     */
    public List<RequestHandler> requestHandlers = new ArrayList<>();
    public LongResultSource longResultSource;
    public int errorCode;
    public JsonSource jsonSource;
    /**
     * Notifications are on unless the host turns them off.
     */
    public boolean notifyEnabled = true;

    public DownloadConfig(Context appContext) {
        this.appContext = appContext;
    }
}
