package app.download.sdk.core.engine.aidl;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.download.aidl.DownloadServiceHolder;
import app.download.aidl.IntResultSource;
import app.download.aidl.LongResultSource;
import app.service.ipc.BooleanListener;
import app.download.sdk.core.engine.callback.DownloadStatusListener;
import app.download.sdk.core.engine.callback.JsonSource;
import app.service.ipc.RequestHandler;
import app.service.ipc.ResultCallback;
import app.download.sdk.core.engine.callback.SyncCallback;
import app.download.sdk.core.engine.constants.HostConfig;
import app.download.sdk.core.engine.constants.SyncState;
import app.download.sdk.core.engine.exception.DownloadException;
import app.download.sdk.core.engine.impl.DownloadServiceHolderImpl;
import app.download.sdk.core.engine.impl.DownloadServiceImpl;
import app.download.sdk.core.service.setting.DownloadSettings;
import app.download.sdk.core.engine.impl.DownloadSettingsImpl;
import app.download.sdk.core.engine.impl.DownloadStoreImpl;
import app.download.sdk.core.engine.impl.FileStore;
import app.download.sdk.core.engine.impl.HandlerProxy;
import app.download.sdk.core.engine.impl.HeadNetLibImpl;
import app.download.sdk.core.engine.impl.IntResultSourceImpl;
import app.download.sdk.core.engine.impl.LongResultSourceImpl;
import app.download.sdk.core.engine.impl.NotifierImpl;
import app.download.sdk.core.engine.impl.StreamNetLibImpl;
import app.download.sdk.core.engine.init.startup.InitHelper;
import app.download.sdk.core.engine.listener.DownloadListener;
import app.download.sdk.core.engine.listener.FileWriter;
import app.download.sdk.core.service.log.DownloadLogger;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.TaskKey;
import char_.long_.do_.int_.if_.download.TaskRegistry;
import app.download.sdk.core.engine.net.HostLookup;
import app.download.core.engine.net.http.HttpResponse;
import app.download.sdk.core.engine.net.NetLib;
import app.download.sdk.core.engine.net.StreamNetLib;
import app.download.core.engine.net.http.StreamResponse;
import ipc.kotlin.CacheUtilsKt;
import app.download.sdk.core.engine.settings.ServiceConfig;
import app.download.sdk.core.engine.thread.NamedThreadFactory;
import app.download.sdk.core.monitor.ConnectMonitor;
import app.download.sdk.task.setting.TaskSetting;

import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.json.JSONObject;

/**
 * Process-wide static registry of download components. Most getters create a default on first use
 * with double-checked locking on AppHolder.class, so anything injected through config or assigned
 * before that first call takes precedence.
 */
public class AppHolder {

    public static volatile ExecutorService cpuExecutor;
    public static volatile ExecutorService dbExecutor;
    public static volatile ExecutorService mixExecutor;
    public static volatile Context appContext;
    public static volatile Notifier notifier;
    public static volatile NetLib httpService;
    public static volatile DownloadServiceHolder httpRequestClient;
    public static volatile DownloadServiceHolder downloadConfig;
    public static volatile FileStore fileStore;
    public static volatile IntResultSource connector;
    public static volatile DownloadStore downloadStore;
    public static volatile AppLifecycle appLifecycle;
    public static volatile FileWriter fileWriter;
    public static volatile boolean serviceStarted = false;
    public static volatile List<ResultCallback> listeners = new ArrayList<>();
    public static final List<RequestHandler> syncListeners = new ArrayList<>();
    public static volatile OkHttpClient httpClient = null;
    public static int maxTaskCount;

    public static volatile NetworkChangeReceiver networkReceiver;
    public static boolean receiverRegistered = false;
    public static int lastErrorCode;

    /**
     * A null info counts as zero tasks, as does a missing file store.
     */
    public static int getTaskCount(DownloadInfo config) {
        if (config == null) {
            return 0;
        }
        return queryCount(config.taskName, config.taskUrl);
    }

    public static TaskSetting getNullSetting() {
        return null;
    }

    public static synchronized void updateConfig(DownloadConfig config) {
        applyConfig(config);
    }

    /**
     * Null or zero fields leave the current values unchanged, except notifyEnabled, which is
     * always overwritten. requestHandlers must be non-null because isEmpty is called on it.
     */
    public static void applyConfig(DownloadConfig downloadConfig) {
        if (downloadConfig != null) {
            if (downloadConfig.appContext != null) {
                initContext(downloadConfig.appContext);
            }
            if (downloadConfig.listener != null) {
                netLibCallback = downloadConfig.listener;
            }
            if (downloadConfig.streamNetLib != null) {
                longNetLib = downloadConfig.streamNetLib;
                // Always true at this point, since longNetLib was just assigned a non-null value.
                serviceReady = longNetLib != null;
            }
            if (!downloadConfig.requestHandlers.isEmpty()) {
                addSyncCallbacks(downloadConfig.requestHandlers);
            }
            if (downloadConfig.longResultSource != null) {
                longResultSource = downloadConfig.longResultSource;
            }
            if (downloadConfig.errorCode != 0) {
                lastErrorCode = downloadConfig.errorCode;
            }
            if (downloadConfig.jsonSource != null) {
                jsonSource = downloadConfig.jsonSource;
                // Settings are refreshed before the host config is parsed from the same source.
                ServiceConfig.refresh();
                parseHostConfig(downloadConfig.jsonSource.load());
            }
            notifyEnabled = downloadConfig.notifyEnabled;
        }
    }

    /**
     * With 4 processors the cpu, mix and db pools have 5 threads each and the chunk pool has 9.
     */
    public static final int cpuPoolSize = Runtime.getRuntime().availableProcessors() + 1;
    public static final int chunkPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public static final int mixPoolSize = cpuPoolSize;
    public static final int dbPoolSize = mixPoolSize;
    public static final List<SyncCallback> syncCallbacks = new ArrayList<>();
    public static volatile ExecutorService chunkExecutor;
    public static volatile ExecutorService dispatcherExecutor;
    public static final List<DownloadStatusListener> downloadCallbacks = new ArrayList<>();

    public static HttpResponse requestHead(String str, List<TaskKey> request, int netLib, boolean requestMonitor, DownloadInfo taskRegistry) {
        try {
            NetLib netLib2 = netLib == 1 ? httpService : getHeadNetLib();
            if (netLib2 == null) {
                throw new DownloadException(1022,
                        new IOException("httpService not exist, netLib = " + netLib));
            }
            // Left at 0 when monitoring is off, since the elapsed time is only computed inside the
            // requestMonitor branches.
            long startTime = 0;
            if (requestMonitor) {
                startTime = System.currentTimeMillis();
            }
            HttpResponse resp;
            try {
                resp = netLib2.request(str, request);
            } catch (Throwable th) {
                if (requestMonitor) {
                    // only I/O failures are passed on to the monitor as the cause
                    IOException iOException = th instanceof IOException ? (IOException) th : null;
                    ConnectMonitor.report(null, str, null, System.currentTimeMillis() - startTime, "head", netLib, iOException, taskRegistry);
                }
                throw th;
            }
            if (requestMonitor) {
                ConnectMonitor.report(resp, str, null, System.currentTimeMillis() - startTime, "head", netLib, null, taskRegistry);
            }
            return resp;
        } catch (Throwable th) {
            // IOException and DownloadException escape here undeclared, so callers must catch
            // Throwable or Exception, not rely on the signature.
            throw sneakyThrow(th);
        }
    }

    public static boolean notifyEnabled = true;
    public static boolean autoBootDisabled = false;

    /**
     * The stored setting wins when present. autoBootDisabled only supplies the default for a
     * missing key.
     */
    public static boolean isNotAutoBootService() {
        return ServiceConfig.settings.getInt("switch_not_auto_boot_service", autoBootDisabled ? 1 : 0) > 0;
    }

    public static StreamResponse requestGet(int connectTime, String str, String str2, List<TaskKey> request, int netLib, boolean requestMonitor, DownloadInfo taskRegistry) {
        try {
            StreamNetLib netLib2 = netLib == 1 ? longNetLib : getDefaultNetLib();
            if (netLib2 == null) {
                throw new DownloadException(1022,
                        new IOException("httpService not exist, netLib = " + netLib));
            }
            long startTime = 0;
            if (requestMonitor) {
                startTime = System.currentTimeMillis();
            }
            StreamResponse response;
            try {
                response = netLib2.request(connectTime, str, request);
            } catch (IOException iOException) {
                if (requestMonitor) {
                    ConnectMonitor.report(null, str, str2, System.currentTimeMillis() - startTime, "get", netLib, iOException, taskRegistry);
                }
                throw iOException;
            } catch (Throwable th) {
                if (requestMonitor) {
                    ConnectMonitor.report(null, str, str2, System.currentTimeMillis() - startTime, "get", netLib, null, taskRegistry);
                }
                throw th;
            }
            if (requestMonitor) {
                ConnectMonitor.report(response, str, str2, System.currentTimeMillis() - startTime, "get", netLib, null, taskRegistry);
            }
            return response;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Only the first non-null context is kept, and later calls are ignored. The application
     * context is stored rather than the one passed in.
     */
    public static synchronized void initContext(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
            InitHelper.instance.initContext(appContext);
        }
    }

    public static StreamNetLib getDefaultNetLib() {
        if (defaultNetLib == null) {
            synchronized (AppHolder.class) {
                if (defaultNetLib == null) {
                    defaultNetLib = new StreamNetLibImpl();
                }
            }
        }
        return defaultNetLib;
    }

    public static LongResultSource getLongResultSource() {
        if (longResultSource == null) {
            synchronized (AppHolder.class) {
                if (longResultSource == null) {
                    longResultSource = new LongResultSourceImpl();
                }
            }
        }
        return longResultSource;
    }

    public static volatile boolean initialized = false;
    public static synchronized void init(DownloadConfig config) {
        if (initialized) {
            DownloadLogger.info("DownloadComponentManager", "component has init");
            return;
        }
        // Captured before the config is applied, so the branch below can tell a service started
        // before init from one started afterwards.
        boolean serviceStartedBeforeInit = serviceStarted;
        applyConfig(config);
        if (notifier == null) {
            notifier = new NotifierImpl();
        }
        if (httpRequestClient == null) {
            httpRequestClient = new DownloadServiceImpl();
        }
        if (downloadConfig == null) {
            downloadConfig = new DownloadServiceHolderImpl();
        }
        if (fileStore == null) {
            fileStore = new FileStore();
        }
        if (downloadSettings == null) {
            downloadSettings = new DownloadSettingsImpl();
        }
        if (connector == null) {
            connector = new IntResultSourceImpl();
        }
        if (longResultSource == null) {
            longResultSource = new LongResultSourceImpl();
        }
        if (downloadStore == null) {
            downloadStore = new DownloadStoreImpl();
        }
        // Clamps the limit to 1..cpuPoolSize. With 8 processors cpuPoolSize is 9, so an unset 0 or
        // a value of 20 both become 9.
        if (maxTaskCount <= 0 || maxTaskCount > cpuPoolSize) {
            maxTaskCount = cpuPoolSize;
        }
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
        }
        if (!receiverRegistered) {
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Any failure here, including a missing context, is caught and printed.
                // receiverRegistered then stays false, but initialized is still set at the end, so
                // a later init returns early without retrying.
                appContext.registerReceiver(networkReceiver, intentFilter);
                receiverRegistered = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The service is initialised when it is not yet started, was started before this init, or
        // this is the download process. In the main process that runs on the executor, and
        // elsewhere it runs inline. Otherwise only the handler proxy is started.
        if (!isServiceStarted() || serviceStartedBeforeInit || CacheUtilsKt.isDownloadProcess()) {
            if (CacheUtilsKt.isMainProcess()) {
                ExecutorService executor = getExecutor();
                if (executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            Context appContext = getContext();
                            if (appContext != null) {
                                CacheUtilsKt.initService(appContext);
                            }
                        }
                    });
                }
            } else {
                Context context = getContext();
                if (context != null) {
                    CacheUtilsKt.initService(context);
                }
            }
        } else {
            HandlerProxy.getInstance(true).start();
        }
        // Set last and under the class lock, so a concurrent init blocks until this one finishes
        // and then returns early.
        initialized = true;
    }

    public static synchronized Context getContext() {
        return appContext;
    }

    public static synchronized ConfigHolder getConfig() {
        return configHolder;
    }

    public static volatile ExecutorService downloadExecutor;
    public static synchronized boolean isServiceReady() {
        return serviceReady;
    }
    /**
     * Core size equals max size and the queue is unbounded, so the pool never grows past
     * cpuPoolSize and extra tasks wait in the queue. Allowing core threads to time out lets idle
     * threads exit after 15 seconds.
     */
    public static ExecutorService createCpuExecutor() {
        if (downloadExecutor == null) {
            synchronized (AppHolder.class) {
                if (downloadExecutor == null) {
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(cpuPoolSize, cpuPoolSize, 15, TimeUnit.SECONDS,
                            new LinkedBlockingQueue(), new NamedThreadFactory("DownloadThreadPool-cpu-fixed", true));
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    downloadExecutor = executor;
                }
            }
        }
        return downloadExecutor;
    }

    /**
     * Runs inline only when asked to and outside the main process; otherwise the task goes to the
     * cpu pool.
     */
    public static void executeMaybeSync(Runnable runnable, boolean runInline) {
        if (runnable == null) {
            return;
        }
        if (runInline && !CacheUtilsKt.isMainProcess()) {
            runnable.run();
        } else {
            createCpuExecutor().execute(runnable);
        }
    }

    /**
     * Handlers are taken only while the list is empty, so once one non-empty list has been added,
     * later lists are ignored.
     */
    public static void addSyncCallbacks(List<RequestHandler> list) {
        if (syncListeners.isEmpty()) {
            synchronized (syncListeners) {
                syncListeners.addAll(list);
            }
        }
    }

    /**
     * An injected cpuExecutor is preferred over the lazily created fixed pool.
     */
    public static ExecutorService getExecutor() {
        if (cpuExecutor != null) {
            return cpuExecutor;
        }
        return createCpuExecutor();
    }

    public static int queryCount(String url, String savePath) {
        FileStore store = getFileStore();
        if (store == null) {
            return 0;
        }
        return store.idOf(url, savePath);
    }

    public static HttpResponse requestHeadWithRetry(String url, List<TaskKey> request, int netLib, boolean requestMonitor, DownloadInfo taskRegistry) {
        try {
            Exception mURLCE = null;
            // A null response or an exception moves on to the next library. The last exception
            // seen is rethrown only if no library returned a response, and null is returned when
            // every library returned null without throwing.
            for (int netLib2 : netLibOrder(netLib)) {
                try {
                    HttpResponse httpResponse = requestHead(url, request, netLib2, requestMonitor, taskRegistry);
                    if (httpResponse != null) {
                        return httpResponse;
                    }
                } catch (Exception ex) {
                    mURLCE = ex;
                }
            }
            if (mURLCE != null) {
                throw mURLCE;
            }
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * When a host IP is given, it is appended to the caller's own request list as an extra entry,
     * and only library 0 (the default stream library) is tried. Without an IP and with retry off,
     * only library 1 is tried.
     */
    public static StreamResponse requestGetWithRetry(boolean retry, int connectTime, String url, String str2, List<TaskKey> request, int netLib, boolean requestMonitor, DownloadInfo taskRegistry) {
        try {
            Exception mURLCE = null;
            if (!TextUtils.isEmpty(str2)) {
                if (request == null) {
                    request = new ArrayList<>();
                }
                request.add(new TaskKey("ss_d_request_host_ip_114", str2));
                netLib = 1;
            } else if (!retry) {
                netLib = 2;
            }
            for (int netLib2 : netLibOrder(netLib)) {
                try {
                    StreamResponse response = requestGet(connectTime, url, str2, request, netLib2, requestMonitor, taskRegistry);
                    if (response != null) {
                        return response;
                    }
                } catch (Exception ex) {
                    mURLCE = ex;
                }
            }
            if (mURLCE != null) {
                throw mURLCE;
            }
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static StreamResponse requestGetSimple(boolean retry, int connectTime, String str, List<TaskKey> request) {
        return requestGetWithRetry(retry, connectTime, str, null, request, 0, false, null);
    }

    public static FileStore getFileStore() {
        if (fileStore == null) {
            synchronized (AppHolder.class) {
                if (fileStore == null) {
                    fileStore = new FileStore();
                }
            }
        }
        return fileStore;
    }

    public static void notifyDownloadError(TaskRegistry taskRegistry, int statusCode) {
        synchronized (downloadCallbacks) {
            for (DownloadStatusListener callback : downloadCallbacks) {
                if (callback != null) {
                    callback.onError(taskRegistry, statusCode);
                }
            }
        }
    }

    /**
     * Only SYNC_START and SYNC_SUCCESS are dispatched. After SYNC_SUCCESS the callbacks are
     * cleared, so each registration lasts for one sync cycle.
     */
    public static void notifySyncState(SyncState state) {
        synchronized (syncCallbacks) {
            for (SyncCallback syncCallback : syncCallbacks) {
                if (syncCallback != null) {
                    if (state == SyncState.SYNC_START) {
                        syncCallback.onSyncStart();
                    } else if (state == SyncState.SYNC_SUCCESS) {
                        syncCallback.onSyncSuccess();
                    }
                }
            }
            if (state == SyncState.SYNC_SUCCESS) {
                syncCallbacks.clear();
            }
        }
    }

    public static void addSyncCallback(SyncCallback callback) {
        synchronized (syncCallbacks) {
            // Null and already-registered callbacks are ignored.
            if (callback != null && !syncCallbacks.contains(callback)) {
                syncCallbacks.add(callback);
            }
        }
    }

    /**
     * Unlike sync callbacks, the same listener can be added more than once and is then kept twice.
     */
    public static void addListener(ResultCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (listeners) {
            listeners.add(callback);
        }
    }

    public static synchronized void setAppLifecycle(AppLifecycle lifecycle) {
        if (lifecycle != null) {
            appLifecycle = lifecycle;
            if (notifier instanceof NotifierImpl) {
                ((NotifierImpl) notifier).init();
            }
        }
    }

    public static volatile BooleanListener netLibCallback;
    public static volatile StreamNetLib longNetLib;
    public static volatile StreamNetLib defaultNetLib;
    public static volatile LongResultSource longResultSource;
    public static volatile JsonSource jsonSource;
    public static boolean serviceReady;
    public static volatile DownloadSettings downloadSettings;
    public static volatile ConfigHolder configHolder;
    public static DownloadListener emptyListener;
    public static void executeTask(Runnable runnable) {
        if (runnable != null) {
            getExecutor().execute(runnable);
        }
    }

    /**
     * A no-op listener for callers that need a non-null instance. It is created lazily without
     * locking.
     */
    @NonNull
    public static DownloadListener getEmptyListener() {
        if (emptyListener == null) {
            emptyListener = new DownloadListener() {
                @Override
                public void onEvent(int eventId, String message, JSONObject extra) {

                }

                @Override
                public void onError(int errCode, String errMessage, JSONObject extra) {
                    // Do nothing: default impl
                }
            };
        }
        return emptyListener;
    }

    public static ExecutorService getMixExecutor() {
        if (mixExecutor == null) {
            synchronized (AppHolder.class) {
                if (mixExecutor == null) {
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(mixPoolSize,
                            mixPoolSize, 15, TimeUnit.SECONDS,
                            new LinkedBlockingQueue(), new NamedThreadFactory("DownloadThreadPool-mix-fixed", true));
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    mixExecutor = executor;
                }
            }
        }
        return mixExecutor;
    }

    public static ExecutorService getChunkExecutor() {
        if (chunkExecutor == null) {
            synchronized (AppHolder.class) {
                if (chunkExecutor == null) {
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(chunkPoolSize,
                            chunkPoolSize, 15, TimeUnit.SECONDS,
                            new LinkedBlockingQueue(), new NamedThreadFactory("DownloadThreadPool-chunk-fixed", true));
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    chunkExecutor = executor;
                }
            }
        }
        return chunkExecutor;
    }

    public static synchronized AppLifecycle getAppLifecycle() {
        return appLifecycle;
    }

    @NonNull
    public static JSONObject getHostConfig() {
        // load() may be called up to three times here. When the source or its result is null, the
        // shared emptyConfig is returned instead.
        if (jsonSource == null || jsonSource.load() == null) {
            return HostConfig.emptyConfig;
        }

        JSONObject jsonObject = jsonSource.load();
        parseHostConfig(jsonObject);
        return jsonObject;
    }

    /**
     * Only the first non-empty key is kept. Once set, later configs are ignored, while an empty
     * value leaves the key unset so a later call can still fill it.
     */
    public static void parseHostConfig(JSONObject jSONObject) {
        if (jSONObject == null || !TextUtils.isEmpty(HostConfig.key)) {
            return;
        }
        HostConfig.key = jSONObject.optString("kllk");
        if (TextUtils.isEmpty(HostConfig.key)) {
            return;
        }
        HostConfig.upperKey = HostConfig.key.toUpperCase();
    }

    /**
     * Maps an order code to the library indexes to try in sequence: 1 gives {0}, 2 gives {1}, 3
     * gives {0, 1}, and any other value, including 0, gives {1, 0}. Index 1 selects the injected
     * library and anything else selects the default one.
     */
    public static int[] netLibOrder(int order) {
        if (order == 1) {
            return new int[]{0};
        }
        if (order == 2) {
            return new int[]{1};
        }
        if (order == 3) {
            return new int[]{0, 1};
        }
        return new int[]{1, 0};
    }

    public static DownloadSettings getDownloadSettings() {
        if (downloadSettings == null) {
            synchronized (AppHolder.class) {
                if (downloadSettings == null) {
                    downloadSettings = new DownloadSettingsImpl();
                }
            }
        }
        return downloadSettings;
    }

    public static void notifyDownloadStatusChanged(TaskRegistry taskRegistry, int statusCode) {
        synchronized (downloadCallbacks) {
            for (DownloadStatusListener callback : downloadCallbacks) {
                if (callback != null) {
                    callback.onStatusChanged(taskRegistry, statusCode);
                }
            }
        }
    }

    /**
     * Outside the main process the task always runs inline on the calling thread. Only the main
     * process uses the db pool.
     */
    public static void executeOnWorker(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        if (!CacheUtilsKt.isMainProcess()) {
            runnable.run();
            return;
        }

        getDbExecutor().execute(runnable);
    }

    public static Notifier getNotifier() {
        if (notifier == null) {
            synchronized (AppHolder.class) {
                if (notifier == null) {
                    notifier = new NotifierImpl();
                }
            }
        }
        return notifier;
    }

    /**
     * 1024 * 8 = 8192 bytes.
     */
    public static int bufferSize = 1024 * 8;

    public static synchronized int getBufferSize() {
        return bufferSize;
    }

    public static volatile NetLib headNetLib;

    public static NetLib getHeadNetLib() {
        if (headNetLib == null) {
            synchronized (AppHolder.class) {
                if (headNetLib == null) {
                    headNetLib = new HeadNetLibImpl();
                }
            }
        }
        return headNetLib;
    }

    public static volatile ExecutorService ioExecutor;
    public static volatile ExecutorService extraExecutor;
    /**
     * The flag is set before starting so re-entrant calls return early, and it is cleared on
     * failure so a later call can retry. Inside the download process the handler proxy is not
     * started here.
     */
    public static synchronized void startDownloadService() {
        if (serviceStarted) {
            return;
        }
        serviceStarted = true;
        try {
            Intent service = new Intent(getContext(), DownloadHandleService.class);
            service.setAction("com.ss.android.downloader.action.MULTI_PROCESS_NOTIFY");
            getContext().startService(service);
            if (!CacheUtilsKt.isDownloadProcess()) {
                HandlerProxy.getInstance(true).start();
            }
        } catch (Throwable e) {
            serviceStarted = false;
            e.printStackTrace();
        }
    }

    public static DownloadServiceHolder getHttpRequestClient() {
        if (httpRequestClient == null) {
            synchronized (AppHolder.class) {
                if (httpRequestClient == null) {
                    httpRequestClient = new DownloadServiceImpl();
                }
            }
        }
        return httpRequestClient;
    }

    public static IntResultSource getConnector() {
        if (connector == null) {
            synchronized (AppHolder.class) {
                if (connector == null) {
                    connector = new IntResultSourceImpl();
                }
            }
        }
        return connector;
    }

    public static DownloadServiceHolder getDownloadConfig() {
        if (downloadConfig == null) {
            synchronized (AppHolder.class) {
                if (downloadConfig == null) {
                    downloadConfig = new DownloadServiceHolderImpl();
                }
            }
        }
        return downloadConfig;
    }

    public static ExecutorService getDbExecutor() {
        if (dbExecutor == null) {
            synchronized (AppHolder.class) {
                if (dbExecutor == null) {
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(dbPoolSize, dbPoolSize, 15, TimeUnit.SECONDS,
                            new LinkedBlockingQueue(), new NamedThreadFactory("DownloadThreadPool-db-fixed", true));
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dbExecutor = executor;
                }
            }
        }
        return dbExecutor;
    }

    public static OkHttpClient getOkHttpClient() {
        if (httpClient == null) {
            synchronized (AppHolder.class) {
                if (httpClient == null) {
                    httpClient = createOkHttpBuilder().build();
                }
            }
        }
        return httpClient;
    }

    public static synchronized boolean isServiceStarted() {
        return serviceStarted;
    }

    /**
     * Forces HTTP/1.1 only with 30 second timeouts. The dispatcher executor is applied only if it
     * is set before getOkHttpClient first builds and caches the client.
     */
    public static OkHttpClient.Builder createOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true).followRedirects(true)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        if (dispatcherExecutor != null) {
            builder.dispatcher(new Dispatcher(dispatcherExecutor));
        }
        return builder;
    }

    public static DownloadStore getDownloadStore() {
        if (downloadStore == null) {
            synchronized (AppHolder.class) {
                if (downloadStore == null) {
                    downloadStore = new DownloadStoreImpl();
                }
            }
        }
        return downloadStore;
    }

    /**
     * The live list is returned, not a copy. The lock covers only the return, so callers must
     * synchronize on the list themselves while iterating it.
     */
    public static List<ResultCallback> getListeners() {
        synchronized (listeners) {
            return listeners;
        }
    }

    public static volatile HostLookup dnsLookup;
    public static volatile HostLookup customDnsLookup;
    public static HostLookup getDnsLookup() {
        if (dnsLookup == null) {
            synchronized (AppHolder.class) {
                if (dnsLookup == null) {
                    dnsLookup = new HostLookup() {
                        @Override
                        public List<InetAddress> lookup(String hostname) throws java.net.UnknownHostException {
                            return Dns.SYSTEM.lookup(hostname);
                        }
                    };
                }
            }
        }
        return dnsLookup;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the cast is unchecked and the
        // original Throwable, checked or not, propagates unchanged. The RuntimeException return
        // type only lets callers write "throw sneakyThrow(th)" so the compiler sees the path end.
        throw (T) thrown;
    }

    public static volatile app.download.service.handler.AppHolder taskManager;
    public static final app.download.sdk.core.service.callback.TaskHandle defaultTaskHandle = new app.download.sdk.core.service.callback.TaskHandle() {
    };

    public static app.download.service.handler.AppHolder getTaskManager() {
        if (taskManager == null) {
            synchronized (AppHolder.class) {
                if (taskManager == null) {
                    taskManager = new app.download.service.handler.AppHolder(getTaskCache());
                }
            }
        }
        return taskManager;
    }

    /**
     * The task cache is the download store.
     */
    public static app.download.sdk.core.service.component.TaskCache getTaskCache() {
        return (app.download.sdk.core.service.component.TaskCache) getDownloadStore();
    }

    public static boolean hasActiveTasks() {
        return taskManager != null && taskManager.hasRunningTasks();
    }

    public static boolean isServiceEnabled() {
        return isServiceReady() || isServiceStarted();
    }
}
