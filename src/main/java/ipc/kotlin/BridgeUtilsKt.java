/*
 * Converts between the download service's AIDL binder interfaces and the in-process types they
 * mirror, in both directions. toInfo pulls each part out of a remote DownloadListener and wraps it
 * in a local adapter that catches RemoteException. toRemote builds a DownloadListener stub whose
 * getters wrap the current fields of a TaskRegistry on every call. Per-channel item callbacks
 * travel as ItemListener stubs: wrapStaticCallback turns a remote one into a local ItemCallback,
 * and dispatchCallback turns a local ChunkConfig back into a stub that may hop to the main thread.
 * Null inputs map to null outputs throughout.
 */
package ipc.kotlin;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import app.download.service.remote.ipc.ChannelTypes;
import app.service.ipc.AppInstallRecorder;
import app.service.ipc.BooleanCallback;
import app.service.ipc.BooleanListener;
import app.service.ipc.ChunkConfig;
import app.service.ipc.DownloadNotifier;
import app.service.ipc.EventSource;
import app.service.ipc.FlagSource;
import app.service.ipc.InfoSource;
import app.service.ipc.ItemCallback;
import app.service.ipc.ItemListener;
import app.service.ipc.ItemSource;
import app.service.ipc.LongCallback;
import app.download.service.remote.ipc.aidl.LongSource;
import app.service.ipc.LongToIntMapper;
import app.service.ipc.NativeHandle;
import app.service.ipc.NotificationConfig;
import app.service.ipc.RequestHandler;
import app.service.ipc.ResultCallback;
import app.service.ipc.ReturnValue;
import app.service.ipc.StatusCallback;
import app.service.ipc.StatusListener;
import app.service.ipc.StatusListener2;
import app.service.ipc.TimerCallback;
import app.service.ipc.TimerSource;
import app.service.ipc.ToggleSource;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.DownloadListener;
import char_.long_.do_.int_.if_.download.TaskRegistry;
import app.download.service.remote.ipc.request.RequestCallback;
import app.download.aidl.IntResultSource;
import app.download.aidl.LongResultSource;

/**
 * Utility functions for bridging between AIDL interfaces and local types
 */
public class BridgeUtilsKt {
    /**
     * Handler on the main looper, built when the class is first loaded. Every dispatchCallback
     * stub that is told to deliver on the main thread shares it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Converts DownloadListener AIDL interface to TaskRegistry
     */
    public static TaskRegistry toInfo(DownloadListener remote) {
        if (remote == null) return null;
        // Each getter below is a binder call. If any of them throws RemoteException, the catch
        // drops the partly built registry and returns null, so the caller gets either a fully
        // copied registry or nothing.
        try {
            // The registry starts from the remote's DownloadInfo and every other field is assigned
            // afterwards. An absent remote part leaves its field null rather than holding a
            // wrapper around null.
            TaskRegistry local = new TaskRegistry(remote.getInfo());
            LongToIntMapper intMapper = remote.getIntMapper();
            local.intResultSource = intMapper == null ? null : new IntResultWrapper(intMapper);
            local.installRecorder = wrapInfoListener(remote.getInfoSource());

            StatusCallback statusCallback = remote.getStatusCallback();
            local.statusListener = statusCallback == null ? null : new StatusCallbackWrapper(statusCallback);

            TimerSource timerSource = remote.getTimerSource();
            local.timerCallback = timerSource == null ? null : new TimerSourceWrapper(timerSource);

            EventSource eventSource = remote.getEventSource();
            local.longSource = eventSource == null ? null : new EventSourceWrapper(eventSource);

            FlagSource flagSource = remote.getFlagSource();
            local.toggleSource = flagSource == null ? null : new FilterProxy(flagSource);

            NativeHandle nativeHandle = remote.getNativeHandle();
            local.returnValue = nativeHandle == null ? null : new AsyncCallProxy(nativeHandle);

            StatusListener statusListener = remote.getStatusListener();
            local.notificationConfig = statusListener == null ? null : new UriResolverWrapper(statusListener);

            BooleanCallback boolCallback = remote.getBooleanCallback();
            local.booleanListener = boolCallback == null ? null : new SafeBooleanCallback(boolCallback);

            LongCallback longCallback = remote.getLongCallback();
            local.longResultSource = longCallback == null ? null : new LongCallbackWrapper(longCallback);

            // One ItemListener is fetched per channel by the channel ordinal. It is stored under
            // the hashCode of the local proxy object and wrapped so that later calls swallow
            // RemoteException.
            ItemListener mainCallback = remote.getItemListener(ChannelTypes.ChannelType.MAIN.ordinal());
            if(mainCallback != null){
                local.putMainTask(mainCallback.hashCode(), wrapStaticCallback(mainCallback));
            }

            ItemListener subCallback = remote.getItemListener(ChannelTypes.ChannelType.SUB.ordinal());
            if(subCallback != null){
                local.putSubTask(subCallback.hashCode(), wrapStaticCallback(subCallback));
            }

            ItemListener notificationCallback = remote.getItemListener(ChannelTypes.ChannelType.NOTIFICATION.ordinal());
            if(notificationCallback != null){
                local.putNotificationTask(notificationCallback.hashCode(), wrapStaticCallback(notificationCallback));
            }

            // These calls run after the three single listeners are stored, and each hands a
            // channel's full list to replaceTasks. A RemoteException thrown inside fillCallbacks
            // reaches the catch below.
            fillCallbacks(local, remote, ChannelTypes.ChannelType.MAIN);
            fillCallbacks(local, remote, ChannelTypes.ChannelType.SUB);
            fillCallbacks(local, remote, ChannelTypes.ChannelType.NOTIFICATION);

            // getItemCount is queried again over IPC on each pass. Null sources are skipped, so
            // the local listener count can be lower than the remote count.
            for (int i = 0; i < remote.getItemCount(); i++) {
                ItemSource source = remote.getItemSource(i);
                if(source != null) {
                    // Each source becomes a RequestForwarder, added in index order.
                    local.addListener(new RequestForwarder(source));
                }
            }
            return local;
        } catch (RemoteException e) {
            // The printed stack trace is the only record of the failure; the caller just sees
            // null, the same as for a null remote.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts TaskRegistry to DownloadListener AIDL interface
     */
    public static DownloadListener toRemote(TaskRegistry local) {
        if (local == null) return null;
        // The stub keeps a reference to local, so each getter reads the registry's field at call
        // time and builds a fresh wrapper. A getter returns null when its field is null.
        return new DownloadListener.Stub() {
            @Override
            public DownloadInfo getInfo() {
                return local.downloadInfo;
            }

            @Override
            public LongToIntMapper getIntMapper() {
                IntResultSource intSource = local.intResultSource;
                // This mirrors toInfo, which wraps the remote's LongToIntMapper in
                // IntResultWrapper; here the local IntResultSource goes out through
                // RateLimiterAdapter.
                return intSource == null ? null : new RateLimiterAdapter(intSource);
            }

            @Override
            public InfoSource getInfoSource() {
                return wrapInfoSource(local.installRecorder);
            }

            @Override
            public int getItemCount() {
                // Reports the size of local.tasks. toInfo on the receiving side asks getItemSource
                // for each index from zero up to below this count.
                return local.tasks.size();
            }

            @Override
            public ItemSource getItemSource(int index) {
                // A missing listener at this index gives null, which toInfo skips.
                RequestHandler listener = local.getListener(index);
                return listener == null ? null : new ItemSourceWrapper(listener);
            }

            @Override
            public BooleanCallback getBooleanCallback() {
                BooleanListener booleanListener = local.booleanListener;
                return booleanListener == null ? null : new BooleanCallbackWrapper(booleanListener);
            }

            @Override
            public ItemListener getItemListener(int index) {
                // ChannelTypes.fromIndex maps the index to a channel, which picks its entry in
                // taskMap. Every channel except SUB is delivered on the main thread:
                // MAIN.ordinal() gives true and SUB.ordinal() gives false. An absent entry gives
                // null.
                return dispatchCallback(local.taskMap.get(ChannelTypes.fromIndex(index)),index != ChannelTypes.ChannelType.SUB.ordinal());
            }

            @Override
            public StatusCallback getStatusCallback() {
                StatusListener2 statusListener2 = local.statusListener;
                return statusListener2 == null ? null : new HolderProxy(statusListener2);
            }

            @Override
            public TimerSource getTimerSource() {
                TimerCallback timerCallback = local.timerCallback;
                return timerCallback == null ? null : new DelegatingHandler(timerCallback);
            }

            @Override
            public FlagSource getFlagSource() {
                ToggleSource toggleSource = local.toggleSource;
                return toggleSource == null ? null : new ToggleSourceWrapper(toggleSource);
            }

            @Override
            public LongCallback getLongCallback() {
                LongResultSource longSource = local.longResultSource;
                return longSource == null ? null : new LongResultSourceWrapper(longSource);
            }

            @Override
            public NativeHandle getNativeHandle() {
                ReturnValue returnValue = local.returnValue;
                return returnValue == null ? null : new ReturnValueWrapper(returnValue);
            }

            @Override
            public EventSource getEventSource() {
                LongSource longSource = local.longSource;
                // EventSource is served by JsonSettings wrapping the LongSource; toInfo maps the
                // other way through EventSourceWrapper.
                return longSource == null ? null : new JsonSettings(longSource);
            }

            @Override
            public StatusListener getStatusListener() {
                NotificationConfig uriResolver = local.notificationConfig;
                return uriResolver == null ? null : new UriResolverAdapter(uriResolver);
            }

            @Override
            public int getChannelItemCount(int type){
                // Counts the tasks in the channel for this index; fillCallbacks on the receiving
                // side loops up to this value.
                return local.getTaskCount(ChannelTypes.fromIndex(type));
            }

            @Override
            public ItemListener getChannelItem(int type, int index){
                // Uses the same threading choice as getItemListener: SUB runs on the calling
                // thread, and every other channel is posted to the main thread.
                return dispatchCallback(local.getTask(ChannelTypes.fromIndex(type), index),type != ChannelTypes.ChannelType.SUB.ordinal());
            }
        };
    }

    /**
     * Wraps a BooleanListener as a BooleanCallback
     */
    public static BooleanCallback wrapBooleanCallback(BooleanListener aidl) {
        // Null stays null, so callers can pass an optional listener straight through.
        if (aidl == null) return null;
        return new BooleanCallbackWrapper(aidl);
    }

    /**
     * Wraps a NotificationConfig as a StatusListener
     */
    public static StatusListener wrapUriProvider(NotificationConfig provider) {
        if (provider == null) return null;
        return new UriResolverAdapter(provider);
    }

    /**
     * Wraps a BooleanCallback as a BooleanListener
     */
    public static BooleanListener wrapSafeBoolean(BooleanCallback listener) {
        if (listener == null) return null;
        return new SafeBooleanCallback(listener);
    }

    /**
     * Wraps a ChunkConfig as an ItemListener that dispatches to either the main thread or current thread
     */
    public static ItemListener dispatchCallback(ChunkConfig callback, boolean isMainThread) {
        // A null callback gives null. The boolean picks how events are delivered. True posts each
        // event to mainHandler and returns at once, so the binder caller never waits and events
        // run later on the main looper in posting order. False calls the callback on whichever
        // thread invoked the stub.
        if (callback == null) return null;

        return new ItemListener.Stub() {
            @Override
            public int getId(){
                // The id is the wrapped callback's hashCode, not the stub's, so two stubs made for
                // the same callback report the same id. fillCallbacks uses this id as its
                // SparseArray key.
                return callback.hashCode();
            }

            @Override
            public void onAdded(DownloadInfo task) {
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdded(task);
                        }
                    });
                } else {
                    callback.onAdded(task);
                }
            }

            @Override
            public void onRemoved(DownloadInfo task) {
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onRemoved(task);
                        }
                    });
                } else {
                    callback.onRemoved(task);
                }
            }

            @Override
            public void onChanged(DownloadInfo task) {
                // Only ItemCallback has onChanged, so a plain ChunkConfig receives nothing for
                // this event. Wrappers built by wrapStaticCallback are ItemCallback and do get it.
                if (callback instanceof ItemCallback) {
                    ItemCallback workerCallback = (ItemCallback) callback;
                    if (isMainThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                workerCallback.onChanged(task);
                            }
                        });
                    } else {
                        workerCallback.onChanged(task);
                    }
                }
            }

            @Override
            public void onPaused(DownloadInfo task) {
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onPaused(task);
                        }
                    });
                } else {
                    callback.onPaused(task);
                }
            }

            @Override
            public void onResumed(DownloadInfo task, RequestCallback error) {
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResumed(task, error);
                        }
                    });
                } else {
                    callback.onResumed(task, error);
                }
            }

            @Override
            public void onFinished(DownloadInfo task) {
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinished(task);
                        }
                    });
                } else {
                    callback.onFinished(task);
                }
            }

            @Override
            public void onFailed(DownloadInfo task, RequestCallback error) {
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(task, error);
                        }
                    });
                } else {
                    callback.onFailed(task, error);
                }
            }

            @Override
            public void onMoved(DownloadInfo task, RequestCallback error) {
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onMoved(task, error);
                        }
                    });
                } else {
                    callback.onMoved(task, error);
                }
            }

            @Override
            public void onWaiting(DownloadInfo task) {
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onWaiting(task);
                        }
                    });
                } else {
                    callback.onWaiting(task);
                }
            }

            @Override
            public void onError(DownloadInfo task) {
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(task);
                        }
                    });
                } else {
                    callback.onError(task);
                }
            }

            @Override
            public void onCancelled(DownloadInfo task) {
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancelled(task);
                        }
                    });
                } else {
                    callback.onCancelled(task);
                }
            }

            @Override
            public void onRetry(DownloadInfo task) {
                if (isMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onRetry(task);
                        }
                    });
                } else {
                    callback.onRetry(task);
                }
            }
        };
    }

    /**
     * Wraps an AppInstallRecorder as an InfoSource AIDL interface
     */
    public static InfoSource wrapInfoSource(AppInstallRecorder collector) {
        // Each call goes straight to the collector on the thread that invoked the stub, and
        // nothing is caught here.
        if (collector == null) return null;

        return new InfoSource.Stub() {
            @Override
            public String getPackageName() {
                return collector.getPackageName();
            }

            @Override
            public boolean check(boolean forceRefresh){
                return collector.check(forceRefresh);
            }

            @Override
            public void update(int count, DownloadInfo task, String  fileName, String  mediaType) {
                collector.update(count, task, fileName, mediaType);
            }
        };
    }

    /**
     * Wraps an ItemListener AIDL interface as a ChunkConfig
     */
    public static ChunkConfig wrapStaticCallback(ItemListener aidl) {
        if (aidl == null) return null;

        // The wrapper is an ItemCallback rather than a plain ChunkConfig, so dispatchCallback also
        // forwards onChanged if this wrapper is exported again. Every method prints and swallows
        // RemoteException, so a dead peer turns each event into a no-op instead of an exception at
        // the caller.
        return new ItemCallback() {
            @Override
            public void onAdded(DownloadInfo task) {
                try {
                    aidl.onAdded(task);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onRemoved(DownloadInfo task) {
                try {
                    aidl.onRemoved(task);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onChanged(DownloadInfo task) {
                try {
                    aidl.onChanged(task);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onPaused(DownloadInfo task) {
                try {
                    aidl.onPaused(task);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onResumed(DownloadInfo task, RequestCallback error) {
                try {
                    aidl.onResumed(task, error);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onFinished(DownloadInfo task) {
                try {
                    aidl.onFinished(task);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onFailed(DownloadInfo task, RequestCallback error) {
                try {
                    aidl.onFailed(task, error);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onWaiting(DownloadInfo task) {
                try {
                    aidl.onWaiting(task);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onError(DownloadInfo task) {
                try {
                    aidl.onError(task);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DownloadInfo task) {
                try {
                    aidl.onCancelled(task);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onRetry(DownloadInfo task) {
                try {
                    aidl.onRetry(task);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onMoved(DownloadInfo task, RequestCallback error) {
                try {
                    aidl.onMoved(task, error);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }
        };
    }

    /**
     * Wraps an InfoSource AIDL interface as an AppInstallRecorder
     */
    public static AppInstallRecorder wrapInfoListener(InfoSource source) {
        if (source == null) return null;

        // When the remote call fails, getPackageName yields null, check yields false and update is
        // dropped. Callers should read null and false as possibly meaning the peer is gone.
        return new AppInstallRecorder() {
            @Override
            public String getPackageName() {
                try {
                    return source.getPackageName();
                } catch (RemoteException re) {
                    re.printStackTrace();
                    return null;
                }
            }

            @Override
            public boolean check(boolean forceRefresh){
                try {
                    return source.check(forceRefresh);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    return false;
                }
            }

            @Override
            public void update(int count, DownloadInfo task, String  fileName, String  mediaType) {
                try {
                    source.update(count,task,fileName,mediaType);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }
        };
    }

    /**
     * Wraps a StatusListener AIDL interface as a NotificationConfig
     */
    public static NotificationConfig wrapUriResolver(StatusListener provider) {
        if (provider == null) return null;
        // This builds the same adapter that toInfo uses for the notificationConfig field.
        return new UriResolverWrapper(provider);
    }

    /**
     * Wraps a ResultCallback as a DownloadNotifier AIDL interface
     */
    public static DownloadNotifier wrapIntPairListener(ResultCallback callback) {
        if (callback == null) return null;

        // Forwards straight to callback on the thread that invoked the stub, with no thread hop.
        return new DownloadNotifier.Stub() {
            @Override
            public void notifyResult(int code, int id) {
                callback.onResult(code, id);
            }
        };
    }

    /**
     * Wraps a DownloadNotifier AIDL interface as a ResultCallback
     */
    public static ResultCallback wrapIntPairCallback(DownloadNotifier listener) {
        if (listener == null) return null;

        // If the remote call fails, the (code, id) pair is lost, and nothing is returned to report
        // it.
        return new ResultCallback() {
            @Override
            public void onResult(int code, int id) {
                try {
                    listener.notifyResult(code, id);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }
        };
    }

    /**
     * Rebuilds one channel's callbacks from the remote and hands them to local.replaceTasks.
     * Entries are keyed by each listener's getId, which is a binder call of its own. Two listeners
     * with the same id collapse into one because SparseArray.put overwrites, and null entries are
     * skipped. An empty channel still calls replaceTasks with an empty array. RemoteException is
     * not caught here, so the caller decides what a failure means.
     */
    public static void fillCallbacks(TaskRegistry local, DownloadListener remote, ChannelTypes.ChannelType type) throws RemoteException {
        SparseArray<ChunkConfig> tasks = new SparseArray<>();
        // The count is fetched again on every iteration, at the cost of one IPC each time.
        for (int i = 0; i < remote.getChannelItemCount(type.ordinal()); i++) {
            ItemListener task = remote.getChannelItem(type.ordinal(), i);
            if (task != null) {
                tasks.put(task.getId(),wrapStaticCallback(task));
            }
        }
        local.replaceTasks(tasks, type);
    }
}
