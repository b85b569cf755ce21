/*
 * Bridges task registries to the download service that runs in its own process. Until
 * onServiceConnected delivers a binder, dispatchTask and register queue registries under the lock
 * on pending, and pendingStart marks the ones that must also be started. On connection both queues
 * are drained, and each registry is sent as a listener and started if dispatchTask queued it. The
 * remote field doubles as the connected flag. Both unbind and a system disconnect clear it and
 * notify the ProcessApi.
 */
package app.download.sdk.core.engine.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.download.aidl.DownloadAidlInterface;
import app.download.aidl.ProcessApi;
import app.download.sdk.core.engine.aidl.AppHolder;
import app.download.sdk.core.service.component.ServiceHolderImpl;
import char_.long_.do_.int_.if_.download.TaskRegistry;

import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;

import ipc.kotlin.BridgeUtilsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Service holder for the download service in its own process: binds it, tells the ProcessApi
 * about the binder, and sends registries across as DownloadListener binders (kept until bound).
 */
public class DownloadServiceHolderImpl extends ServiceHolderImpl implements ServiceConnection {

    public volatile ProcessApi processApi;
    public volatile DownloadAidlInterface remote;
    /**
     * Holds every registry queued before binding; the lock on this list also guards pendingStart.
     */
    public final List<TaskRegistry> pending = new ArrayList<>();
    /**
     * The subset of pending that must also be started once the service binds; entries are always
     * added together with pending.
     */
    public final List<TaskRegistry> pendingStart = new ArrayList<>();

    @Override
    public void restoreTask(TaskRegistry registry) {
        register(registry);
    }

    @Override
    public void dispatchTask(TaskRegistry registry) {
        // A registry without downloadInfo has no id to start, so it is dropped rather than queued.
        if (registry == null || registry.downloadInfo == null) {
            return;
        }
        // Read once, so the null check and the send use the same binder even if a disconnect
        // clears remote in between.
        DownloadAidlInterface service = remote;
        if (service == null) {
            synchronized (pending) {
                pending.add(registry);
                pendingStart.add(registry);
            }
            return;
        }
        // Already bound: the listener is registered and the task is started right away.
        send(service, registry, true);
    }

    @Override
    public void setProcessApi(ProcessApi api) {
        processApi = api;
    }

    @Override
    public void register(TaskRegistry registry) {
        if (registry == null) {
            return;
        }
        DownloadAidlInterface service = remote;
        if (service == null) {
            synchronized (pending) {
                pending.add(registry);
            }
            return;
        }
        // Unlike dispatchTask, this only attaches the listener and never starts the task.
        send(service, registry, false);
    }

    @Override
    public void unregister(TaskRegistry registry) {
        synchronized (pending) {
            // Only affects registries still queued; a registry already sent to the service is not
            // withdrawn here.
            pending.remove(registry);
            pendingStart.remove(registry);
        }
    }

    @Override
    public void bind(int flags) {
        Context context = AppHolder.getContext();
        if (context != null) {
            Intent intent = new Intent(context, IndependentProcessDownloadService.class);
            // BIND_AUTO_CREATE is always added to the caller's flags, so binding creates the
            // service if it is not running.
            context.bindService(intent, this, Context.BIND_AUTO_CREATE | flags);
        }
    }

    @Override
    public void unbind() {
        Context context = AppHolder.getContext();
        // unbindService is called only while a binder is held; the local disconnect below runs
        // either way, so remote, serviceAlive and the ProcessApi are reset even without a system
        // callback.
        if (context != null && remote != null) {
            context.unbindService(this);
        }
        onServiceDisconnected(null);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        DownloadAidlInterface service = DownloadAidlInterface.DownloadAidlStub.asInterface(binder);
        remote = service;
        // Inherited flag, kept in step with remote here and in onServiceDisconnected.
        serviceAlive = true;
        if (processApi != null) {
            processApi.onServiceConnected(binder);
        }
        List<TaskRegistry> waiting;
        List<TaskRegistry> starting;
        // The queues are copied and cleared under the lock, then sent outside it. Remote calls
        // therefore never hold the lock, and registries arriving after this point go straight
        // through remote.
        synchronized (pending) {
            waiting = new ArrayList<>(pending);
            starting = new ArrayList<>(pendingStart);
            pending.clear();
            pendingStart.clear();
        }
        for (TaskRegistry registry : waiting) {
            // Example: dispatchTask(A) and register(B) before binding leave pending [A, B] and
            // pendingStart [A]; here A is registered and started, and B is only registered.
            send(service, registry, starting.contains(registry));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        remote = null;
        serviceAlive = false;
        if (processApi != null) {
            processApi.onServiceDisconnected();
        }
    }

    /**
     * Registers the registry with the service, then starts it when asked (resumeTask is the
     * client's enqueueTask(id)).
     */
    public void send(DownloadAidlInterface service, TaskRegistry registry, boolean start) {
        try {
            // The listener is registered before resumeTask, so the registry hears the task's
            // events from its start.
            service.registerListener(BridgeUtilsKt.toRemote(registry));
            if (start && registry.downloadInfo != null) {
                service.resumeTask(registry.downloadInfo.getId());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
