/*
 * Defines a binder contract for a download service together with the two halves that carry it
 * between processes. A caller obtains an implementation through DownloadAidlStub.asInterface.
 * Inside the service's own process it gets the Stub subclass itself and calls it directly.
 * Elsewhere it gets a DownloadAidlProxy, which writes the interface token and the arguments into a
 * Parcel, calls transact with a fixed TRANSACTION_ code and decodes the reply. On the service side
 * onTransact switches on that code, checks the token, reads the arguments back in the same order,
 * calls the abstract method a subclass implements and writes any result. Proxy and stub agree only
 * through the shared code constants, the descriptor string and the order of reads and writes, so
 * these must change together.
 */
package app.download.aidl;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import char_.long_.do_.int_.if_.download.CacheSegment;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.DownloadListener;
import app.service.ipc.BooleanCallback;
import app.service.ipc.DownloadNotifier;
import app.service.ipc.InfoSource;
import app.service.ipc.ItemListener;
import app.service.ipc.StatusListener;

import java.util.List;

/**
 * Every method except registerListener and removeTask declares RemoteException. The proxy reaches
 * those two through its sneakyThrow wrapper, so a RemoteException raised by transact still
 * propagates out of them even though their signatures do not list it.
 */
public interface DownloadAidlInterface extends IInterface {

    /**
     * On the wire the proxy writes url and then md5 with writeString, and reads back a single int.
     * The stub passes that int straight through from the implementation; this layer gives no
     * particular value a meaning.
     */
    int queryTaskId(String url, String md5) throws RemoteException;

    /**
     * The list travels by writeTypedList and is rebuilt with createTypedArrayList. A null list
     * returned by the implementation therefore reaches the caller as null, and an empty list
     * arrives as an empty list.
     */
    List<DownloadInfo> getDownloadInfos(String url) throws RemoteException;

    /**
     * Takes no arguments and returns nothing, but the caller still blocks until the service
     * returns, because the proxy sends it with flag 0 rather than FLAG_ONEWAY.
     */
    void stopAll() throws RemoteException;

    void pauseTask(int taskId) throws RemoteException;

    /**
     * id and status cross as two plain ints in that order. This layer attaches no meaning to
     * particular status values and passes them through unchanged.
     */
    void updateStatus(int id, int status) throws RemoteException;

    /**
     * progress crosses as a 64-bit long through writeLong and readLong, whereas getProgress
     * returns only a 32-bit int.
     */
    void setProgress(int taskId, long progress) throws RemoteException;

    /**
     * The proxy writes the URL list with writeStringList and the stub rebuilds it as an ArrayList
     * with createStringArrayList. A null list is sent as a count of -1 and arrives as null, so the
     * implementation must accept null.
     */
    void pauseTasks(List<String> urls) throws RemoteException;

    /**
     * Sent one-way. The proxy does not wait for the service, receives no reply and cannot observe
     * an exception thrown by the implementation.
     */
    void setDebugMode(boolean debugMode) throws RemoteException;

    /**
     * info may be null. A leading int of 1 or 0 tells the stub whether a parcelled DownloadInfo
     * follows. The boolean result comes back as an int of 1 or 0.
     */
    boolean addTask(DownloadInfo info) throws RemoteException;

    List<DownloadInfo> getTasksByGroup(String group) throws RemoteException;

    /**
     * Takes no arguments. Like hasRunningTasks and isIdle, its boolean answer comes back as an int
     * that the proxy turns into true for any non-zero value.
     */
    boolean isDownloading() throws RemoteException;

    /**
     * The result is a binder-backed object rather than data. The stub writes the callback's
     * binder, or null, and the proxy wraps whatever binder it reads with
     * BooleanCallback.Stub.asInterface.
     */
    BooleanCallback getRemoteCallback(int taskId) throws RemoteException;

    /**
     * Declared without RemoteException. The proxy still lets a RemoteException from the transport
     * escape through sneakyThrow.
     */
    void removeTask(int id);

    List<DownloadInfo> getCompletedTasks(String group) throws RemoteException;

    void resumeTask(int taskId) throws RemoteException;

    boolean hasRunningTasks() throws RemoteException;

    /**
     * The state is an int returned unchanged from the implementation. This layer defines no
     * mapping for its values.
     */
    int getTaskState(int id) throws RemoteException;

    boolean isTaskPaused(int taskId) throws RemoteException;

    void clearAll() throws RemoteException;

    void cancelTask(int taskId) throws RemoteException;

    DownloadInfo findTaskByUrl(String url, String md5) throws RemoteException;

    List<DownloadInfo> getTasksByTag(String tag) throws RemoteException;

    /**
     * Both offsets are 32-bit ints on the wire, while setChunkSize and setSegmentProgress carry
     * their sizes as longs. The four values travel in declaration order.
     */
    void setSegmentRange(int taskId, int segmentIndex, int startOffset, int endOffset) throws RemoteException;

    /**
     * Sent as three ints followed by one long, in declaration order. The stub reads them back in
     * the same order.
     */
    void setSegmentProgress(int taskId, int segmentIndex, int chunkIndex, long progress) throws RemoteException;

    void setChunkSize(int taskId, int segmentIndex, long chunkSize) throws RemoteException;

    /**
     * The listener is passed as a binder, so the service can call back into the caller's process
     * through it. restartDownload uses the same five fields in the same order under a different
     * code.
     */
    void startDownload(int taskId, int notificationId, ItemListener listener, int maxAutoRetryTimes, boolean headConnectionAvailable) throws RemoteException;

    /**
     * Same layout as startDownload, with one more boolean, sent as an int, appended after
     * headConnectionAvailable.
     */
    void startDownloadWithRetry(int taskId, int notificationId, ItemListener listener, int maxAutoRetryTimes, boolean headConnectionAvailable, boolean isInDownloaderProcess)
            throws RemoteException;

    /**
     * Sent one-way, like setDebugMode. The Notification is written as a presence flag followed by
     * its parcelled form, and the caller gets no confirmation back.
     */
    void showNotification(int id, Notification notification) throws RemoteException;

    /**
     * callback is sent as its binder and turned back into an InfoSource on the service side by
     * InfoSource.Stub.asInterface.
     */
    void registerCallback(int id, InfoSource callback) throws RemoteException;

    /**
     * Same wire layout as setTaskList: an int id followed by a typed list of CacheSegment, which
     * may be null.
     */
    void notifyTasksChanged(int id, List<CacheSegment> segment) throws RemoteException;

    void setWifiOnly(int id, boolean enable) throws RemoteException;

    /**
     * Takes a DownloadListener, while unregisterListener takes a DownloadNotifier. The stub
     * rebuilds each from its binder through that type's own Stub.asInterface.
     */
    void registerListener(DownloadListener listener);

    /**
     * segment may be null. It uses the same 1-or-0 presence flag as addTask before the parcelled
     * body.
     */
    void sendTaskInfo(CacheSegment segment) throws RemoteException;

    void unregisterListener(DownloadNotifier listener) throws RemoteException;

    void resumeTasks(List<String> urls) throws RemoteException;

    boolean isTaskRunning(int taskId) throws RemoteException;

    /**
     * Uses the same nullable DownloadInfo encoding as addTask, and the same 1-or-0 boolean reply.
     */
    boolean isFileValid(DownloadInfo info) throws RemoteException;

    boolean isIdle() throws RemoteException;

    /**
     * Returns a binder-backed StatusListener. A null result from the implementation is sent as a
     * null binder.
     */
    StatusListener getStatusListener(int id) throws RemoteException;

    /**
     * Returns a 32-bit int, while setProgress and getDownloadedBytes carry longs.
     */
    int getProgress(int taskId) throws RemoteException;

    /**
     * A null result is allowed. The reply then holds only a 0 flag, and the proxy returns null
     * without reading a body.
     */
    DownloadInfo getTaskInfo(int id) throws RemoteException;

    void setPaused(int taskId, boolean isPaused) throws RemoteException;

    void deleteTask(int taskId) throws RemoteException;

    List<DownloadInfo> getTasksByName(String name) throws RemoteException;

    void restartDownload(int taskId, int notificationId, ItemListener listener, int maxAutoRetryTimes, boolean headConnectionAvailable) throws RemoteException;

    void setTaskList(int id, List<CacheSegment> segment) throws RemoteException;

    void setAllowMobile(int id, boolean enable) throws RemoteException;

    boolean isTaskDownloaded(int taskId) throws RemoteException;

    List<CacheSegment> getSegments(int id) throws RemoteException;

    void setSilent(int id, boolean isSilent) throws RemoteException;

    boolean isSegmentDone(int id) throws RemoteException;

    /**
     * The byte count crosses as a 64-bit long, so values above the int range survive the trip.
     */
    long getDownloadedBytes(int taskId) throws RemoteException;

    boolean isTaskPending(int taskId) throws RemoteException;

    void retryTask(int taskId) throws RemoteException;

    /**
     * Like getStatusListener, returns a binder-backed object. The proxy rebuilds it with
     * InfoSource.Stub.asInterface.
     */
    InfoSource getServiceBinder(int taskId) throws RemoteException;

    /**
     * Abstract server half. A service subclasses it, implements the interface methods and hands
     * the instance out as its IBinder. Calls from other processes arrive in onTransact on the
     * binder thread pool, so several implementation methods can run at the same time. Calls from
     * the same process skip parcels entirely and go straight to the methods.
     */
    abstract class DownloadAidlStub extends Binder implements DownloadAidlInterface {

        /**
         * Codes 1 to 55 identify each method on the wire. Both the proxy and onTransact use these
         * constants, so a peer built with different numbers would dispatch calls to the wrong
         * method. Codes must stay within the range Binder reserves for user calls, starting at
         * FIRST_CALL_TRANSACTION, which is 1.
         */
        static final int TRANSACTION_registerListener = 1;
        static final int TRANSACTION_pauseTask = 2;
        static final int TRANSACTION_setAllowMobile = 3;
        static final int TRANSACTION_isTaskRunning = 4;
        static final int TRANSACTION_resumeTask = 5;
        static final int TRANSACTION_cancelTask = 6;
        static final int TRANSACTION_stopAll = 7;
        static final int TRANSACTION_getDownloadedBytes = 8;
        static final int TRANSACTION_getProgress = 9;
        static final int TRANSACTION_isTaskDownloaded = 10;
        static final int TRANSACTION_getTaskInfo = 11;
        static final int TRANSACTION_getDownloadInfos = 12;
        static final int TRANSACTION_getSegments = 13;
        static final int TRANSACTION_queryTaskId = 14;
        static final int TRANSACTION_findTaskByUrl = 15;
        static final int TRANSACTION_getTasksByGroup = 16;
        static final int TRANSACTION_getCompletedTasks = 17;
        static final int TRANSACTION_getTasksByTag = 18;
        static final int TRANSACTION_pauseTasks = 19;
        static final int TRANSACTION_resumeTasks = 20;
        static final int TRANSACTION_setPaused = 21;
        static final int TRANSACTION_setWifiOnly = 22;
        static final int TRANSACTION_retryTask = 23;
        static final int TRANSACTION_restartDownload = 24;
        static final int TRANSACTION_startDownload = 25;
        static final int TRANSACTION_startDownloadWithRetry = 26;
        static final int TRANSACTION_addTask = 27;
        /**
         * Together with setDebugMode, this is one of only two codes the proxy sends with
         * FLAG_ONEWAY, and one of the only two stub cases that writes no reply.
         */
        static final int TRANSACTION_showNotification = 28;
        static final int TRANSACTION_setDebugMode = 29;
        static final int TRANSACTION_isDownloading = 30;
        static final int TRANSACTION_getTasksByName = 31;
        static final int TRANSACTION_isSegmentDone = 32;
        static final int TRANSACTION_removeTask = 33;
        static final int TRANSACTION_hasRunningTasks = 34;
        static final int TRANSACTION_setSilent = 35;
        static final int TRANSACTION_getTaskState = 36;
        static final int TRANSACTION_sendTaskInfo = 37;
        static final int TRANSACTION_isFileValid = 38;
        static final int TRANSACTION_isTaskPaused = 39;
        static final int TRANSACTION_deleteTask = 40;
        static final int TRANSACTION_setChunkSize = 41;
        static final int TRANSACTION_setSegmentProgress = 42;
        static final int TRANSACTION_setSegmentRange = 43;
        static final int TRANSACTION_isTaskPending = 44;
        static final int TRANSACTION_clearAll = 45;
        static final int TRANSACTION_setTaskList = 46;
        static final int TRANSACTION_notifyTasksChanged = 47;
        static final int TRANSACTION_unregisterListener = 48;
        static final int TRANSACTION_updateStatus = 49;
        static final int TRANSACTION_getServiceBinder = 50;
        static final int TRANSACTION_getRemoteCallback = 51;
        static final int TRANSACTION_registerCallback = 52;
        static final int TRANSACTION_getStatusListener = 53;
        static final int TRANSACTION_isIdle = 54;
        /**
         * The highest code in use. A new method needs an unused number, for example 56, in both
         * the proxy and the dispatch switch.
         */
        static final int TRANSACTION_setProgress = 55;

        /**
         * attachInterface records this object under the descriptor, so that queryLocalInterface in
         * asInterface can return it directly when caller and service share a process.
         */
        public DownloadAidlStub() {
            // The same literal is repeated at every writeInterfaceToken and enforceInterface. All
            // copies must stay identical, or each call fails the token check.
            String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
            this.attachInterface(this, descriptor);
        }

        /**
         * Converts a raw binder into something that implements the interface. A null input gives
         * null. A binder that lives in this process and was registered under the descriptor is
         * returned as itself, so calls skip parcels. Any other binder, such as one for a remote
         * process, is wrapped in a new DownloadAidlProxy on every call.
         */
        public static DownloadAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
            IInterface _stub = obj.queryLocalInterface(descriptor);
            // The instanceof test guards the cast in case a different IInterface was attached
            // under the same descriptor. In that case the binder is wrapped in a proxy instead.
            return _stub != null && _stub instanceof DownloadAidlInterface ? (DownloadAidlInterface) _stub : new DownloadAidlProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so it returns itself. A proxy returns the remote
            // binder it wraps instead.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query, used for example by
                // IBinder.getInterfaceDescriptor. It performs no token check and no call into the
                // implementation.
                case INTERFACE_TRANSACTION: {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerListener: {
                    // Reads the token the proxy wrote with writeInterfaceToken and throws
                    // SecurityException if the descriptor differs. It must come first, because the
                    // token sits ahead of every argument in the parcel.
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    // The listener arrives as a raw binder and is converted back into a
                    // DownloadListener. When the caller is in another process, this yields a proxy
                    // whose calls cross back over binder.
                    DownloadListener listener = DownloadListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pauseTask: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    this.pauseTask(taskId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAllowMobile: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    // Booleans cross as ints. Any non-zero value reads as true, which matches the
                    // proxy writing 1 for true and 0 for false.
                    boolean enable = data.readInt() != 0;
                    this.setAllowMobile(id, enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isTaskRunning: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    boolean running = this.isTaskRunning(taskId);
                    reply.writeNoException();
                    // The boolean result is written as 1 or 0. The proxy turns any non-zero int
                    // back into true.
                    int result = running ? 1 : 0;
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_resumeTask: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    this.resumeTask(taskId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelTask: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    this.cancelTask(taskId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopAll: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    this.stopAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDownloadedBytes: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    long bytes = this.getDownloadedBytes(taskId);
                    reply.writeNoException();
                    // The result is written with writeLong, which matches the proxy's readLong.
                    // Writing an int here would misalign the read on the other side.
                    reply.writeLong(bytes);
                    return true;
                }
                case TRANSACTION_getProgress: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    int progress = this.getProgress(taskId);
                    reply.writeNoException();
                    reply.writeInt(progress);
                    return true;
                }
                case TRANSACTION_isTaskDownloaded: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    boolean downloaded = this.isTaskDownloaded(taskId);
                    reply.writeNoException();
                    int result = downloaded ? 1 : 0;
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getTaskInfo: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    DownloadInfo info = this.getTaskInfo(id);
                    reply.writeNoException();
                    // A leading int marks whether a DownloadInfo follows: 1 and then its parcelled
                    // form, or 0 alone for null. The proxy reads this flag before deciding whether
                    // to unparcel.
                    if (info != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is a
                        // return value. This lets a Parcelable release resources it holds once it
                        // has been written.
                        info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getDownloadInfos: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    String url = data.readString();
                    java.util.List<DownloadInfo> infos = this.getDownloadInfos(url);
                    reply.writeNoException();
                    // writeTypedList writes the element count, or -1 for a null list, and then
                    // each element behind its own null marker. The proxy mirrors this with
                    // createTypedArrayList.
                    reply.writeTypedList(infos);
                    return true;
                }
                case TRANSACTION_getSegments: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    java.util.List<CacheSegment> segments = this.getSegments(id);
                    reply.writeNoException();
                    // Segments use the same typed-list encoding as the DownloadInfo lists, so a
                    // null list from getSegments reaches the caller as null.
                    reply.writeTypedList(segments);
                    return true;
                }
                case TRANSACTION_queryTaskId: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    String url = data.readString();
                    // md5 is read after url, the same order the proxy writes them. Both are
                    // strings, so swapping either side would exchange the values silently rather
                    // than fail.
                    String md5 = data.readString();
                    int taskId = this.queryTaskId(url, md5);
                    reply.writeNoException();
                    reply.writeInt(taskId);
                    return true;
                }
                case TRANSACTION_findTaskByUrl: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    String url = data.readString();
                    String md5 = data.readString();
                    DownloadInfo info = this.findTaskByUrl(url, md5);
                    reply.writeNoException();
                    if (info != null) {
                        reply.writeInt(1);
                        info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getTasksByGroup: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    String group = data.readString();
                    java.util.List<DownloadInfo> infos = this.getTasksByGroup(group);
                    reply.writeNoException();
                    reply.writeTypedList(infos);
                    return true;
                }
                case TRANSACTION_getCompletedTasks: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    String group = data.readString();
                    java.util.List<DownloadInfo> infos = this.getCompletedTasks(group);
                    reply.writeNoException();
                    reply.writeTypedList(infos);
                    return true;
                }
                case TRANSACTION_getTasksByTag: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    String tag = data.readString();
                    java.util.List<DownloadInfo> infos = this.getTasksByTag(tag);
                    reply.writeNoException();
                    reply.writeTypedList(infos);
                    return true;
                }
                case TRANSACTION_pauseTasks: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    // createStringArrayList reads the list written by writeStringList and returns
                    // null when the proxy sent a null list. pauseTasks can therefore receive null.
                    java.util.List<String> urls = data.createStringArrayList();
                    this.pauseTasks(urls);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resumeTasks: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    java.util.List<String> urls = data.createStringArrayList();
                    this.resumeTasks(urls);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPaused: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    boolean isPaused = data.readInt() != 0;
                    this.setPaused(taskId, isPaused);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setWifiOnly: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    boolean enable = data.readInt() != 0;
                    this.setWifiOnly(id, enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_retryTask: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    this.retryTask(taskId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_restartDownload: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    int notificationId = data.readInt();
                    // The listener binder sits between notificationId and maxAutoRetryTimes. Reads
                    // must follow exactly the order the proxy writes, or every later field is
                    // taken from the wrong position.
                    IBinder binder = data.readStrongBinder();
                    ItemListener listener = ItemListener.Stub.asInterface(binder);
                    int maxAutoRetryTimes = data.readInt();
                    boolean headConnectionAvailable = data.readInt() != 0;
                    this.restartDownload(taskId, notificationId, listener, maxAutoRetryTimes, headConnectionAvailable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startDownload: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    int notificationId = data.readInt();
                    IBinder binder = data.readStrongBinder();
                    ItemListener listener = ItemListener.Stub.asInterface(binder);
                    int maxAutoRetryTimes = data.readInt();
                    boolean headConnectionAvailable = data.readInt() != 0;
                    this.startDownload(taskId, notificationId, listener, maxAutoRetryTimes, headConnectionAvailable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startDownloadWithRetry: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    int notificationId = data.readInt();
                    IBinder binder = data.readStrongBinder();
                    ItemListener listener = ItemListener.Stub.asInterface(binder);
                    int maxAutoRetryTimes = data.readInt();
                    boolean headConnectionAvailable = data.readInt() != 0;
                    // The sixth field, a boolean sent as an int, is read last, after the five
                    // fields shared with startDownload. The proxy appends it in the same place.
                    boolean isInDownloaderProcess = data.readInt() != 0;
                    this.startDownloadWithRetry(
                            taskId, notificationId, listener, maxAutoRetryTimes, headConnectionAvailable, isInDownloaderProcess);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addTask: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    DownloadInfo info;
                    // A 0 marker means the caller passed null, so no DownloadInfo body follows and
                    // addTask receives null.
                    if (data.readInt() != 0) {
                        info = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    boolean added = this.addTask(info);
                    reply.writeNoException();
                    int result = added ? 1 : 0;
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_showNotification: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    Notification notification;
                    if (data.readInt() != 0) {
                        notification = Notification.CREATOR.createFromParcel(data);
                    } else {
                        notification = null;
                    }
                    this.showNotification(id, notification);
                    // No writeNoException here. The proxy sends this code one-way with no reply
                    // parcel, so anything written would never be read.
                    return true;
                }
                case TRANSACTION_setDebugMode: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    boolean debugMode = data.readInt() != 0;
                    this.setDebugMode(debugMode);
                    // Like showNotification, returns without touching reply, because the proxy
                    // sends this code one-way.
                    return true;
                }
                case TRANSACTION_isDownloading: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    boolean downloading = this.isDownloading();
                    reply.writeNoException();
                    int result = downloading ? 1 : 0;
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getTasksByName: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    String name = data.readString();
                    java.util.List<DownloadInfo> infos = this.getTasksByName(name);
                    reply.writeNoException();
                    reply.writeTypedList(infos);
                    return true;
                }
                case TRANSACTION_isSegmentDone: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    boolean done = this.isSegmentDone(id);
                    reply.writeNoException();
                    int result = done ? 1 : 0;
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_removeTask: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    // Called with only the int id. The interface declares no RemoteException for
                    // removeTask, but that only affects how the proxy propagates transport
                    // failures.
                    this.removeTask(id);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hasRunningTasks: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    boolean hasRunning = this.hasRunningTasks();
                    reply.writeNoException();
                    int result = hasRunning ? 1 : 0;
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_setSilent: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    boolean isSilent = data.readInt() != 0;
                    this.setSilent(id, isSilent);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getTaskState: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    int state = this.getTaskState(id);
                    reply.writeNoException();
                    reply.writeInt(state);
                    return true;
                }
                case TRANSACTION_sendTaskInfo: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    CacheSegment segment;
                    if (data.readInt() != 0) {
                        // Same presence-flag decoding as addTask. A 0 marker hands null to
                        // sendTaskInfo.
                        segment = CacheSegment.CREATOR.createFromParcel(data);
                    } else {
                        segment = null;
                    }
                    this.sendTaskInfo(segment);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isFileValid: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    DownloadInfo info;
                    if (data.readInt() != 0) {
                        info = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    boolean valid = this.isFileValid(info);
                    reply.writeNoException();
                    int result = valid ? 1 : 0;
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_isTaskPaused: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    boolean paused = this.isTaskPaused(taskId);
                    reply.writeNoException();
                    int result = paused ? 1 : 0;
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_deleteTask: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    this.deleteTask(taskId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setChunkSize: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    int segmentIndex = data.readInt();
                    // chunkSize is read as a long after two ints, matching the proxy's writeInt,
                    // writeInt, writeLong order.
                    long chunkSize = data.readLong();
                    this.setChunkSize(taskId, segmentIndex, chunkSize);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSegmentProgress: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    int segmentIndex = data.readInt();
                    int chunkIndex = data.readInt();
                    // progress is the fourth field and the only long. The three ints before it
                    // must be read first, in the order taskId, segmentIndex, chunkIndex.
                    long progress = data.readLong();
                    this.setSegmentProgress(
                            taskId, segmentIndex, chunkIndex, progress);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSegmentRange: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    int segmentIndex = data.readInt();
                    int startOffset = data.readInt();
                    // Four ints in the order taskId, segmentIndex, startOffset, endOffset. The
                    // offsets are limited to the int range by this encoding.
                    int endOffset = data.readInt();
                    this.setSegmentRange(
                            taskId, segmentIndex, startOffset, endOffset);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isTaskPending: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    boolean pending = this.isTaskPending(taskId);
                    reply.writeNoException();
                    int result = pending ? 1 : 0;
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_clearAll: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    this.clearAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTaskList: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    // createTypedArrayList returns null when the proxy sent a null list, so
                    // setTaskList can receive null.
                    java.util.List<CacheSegment> segments = data.createTypedArrayList(CacheSegment.CREATOR);
                    this.setTaskList(id, segments);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyTasksChanged: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    java.util.List<CacheSegment> segments = data.createTypedArrayList(CacheSegment.CREATOR);
                    this.notifyTasksChanged(id, segments);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterListener: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    // Rebuilt through DownloadNotifier.Stub.asInterface, not DownloadListener. A
                    // peer must therefore pass a DownloadNotifier binder here, even though
                    // registration takes a DownloadListener.
                    DownloadNotifier notifier = DownloadNotifier.Stub.asInterface(data.readStrongBinder());
                    this.unregisterListener(notifier);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateStatus: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    int status = data.readInt();
                    this.updateStatus(id, status);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getServiceBinder: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    InfoSource source = this.getServiceBinder(taskId);
                    reply.writeNoException();
                    IBinder binder;
                    // A null InfoSource is sent as a null binder. Otherwise its binder is sent,
                    // and the proxy wraps what it reads with InfoSource.Stub.asInterface.
                    if (source != null) {
                        binder = source.asBinder();
                    } else {
                        binder = null;
                    }
                    reply.writeStrongBinder(binder);
                    return true;
                }
                case TRANSACTION_getRemoteCallback: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    BooleanCallback callback = this.getRemoteCallback(taskId);
                    reply.writeNoException();
                    IBinder binder;
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }
                    reply.writeStrongBinder(binder);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    IBinder binder = data.readStrongBinder();
                    // The binder read here refers back to the caller's object. Holding on to it in
                    // the implementation keeps that object reachable across processes.
                    InfoSource callback = InfoSource.Stub.asInterface(binder);
                    this.registerCallback(id, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getStatusListener: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int id = data.readInt();
                    StatusListener listener = this.getStatusListener(id);
                    reply.writeNoException();
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }
                    reply.writeStrongBinder(binder);
                    return true;
                }
                case TRANSACTION_isIdle: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    boolean idle = this.isIdle();
                    reply.writeNoException();
                    int result = idle ? 1 : 0;
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_setProgress: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
                    int taskId = data.readInt();
                    // progress is read as a long, matching the proxy's writeLong. This keeps
                    // values above the int range intact.
                    long progress = data.readLong();
                    this.setProgress(taskId, progress);
                    reply.writeNoException();
                    return true;
                }
                // Binder.onTransact handles the framework's own codes and returns false for
                // anything else. A false return reports to the caller's transact that the code was
                // not recognised.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client half. Each method packs its arguments into a pooled Parcel, sends them to mRemote
         * under its code, and unpacks the reply. Calls are synchronous except showNotification and
         * setDebugMode, so a slow service blocks the calling thread. A dead remote process
         * surfaces as DeadObjectException, a RemoteException, thrown from transact.
         */
        public static class DownloadAidlProxy implements DownloadAidlInterface {
            /**
             * The binder that every transaction goes to. It is set once in the constructor and
             * returned by asBinder, so the proxy can be passed on or used for death notifications.
             */
            public IBinder mRemote;

            public DownloadAidlProxy(IBinder obj) {
                this.mRemote = obj;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void registerListener(DownloadListener listener) {
                // The interface declares no RemoteException for this method, so the whole body is
                // wrapped. Any Throwable, including a RemoteException from transact or
                // readException, is rethrown unchanged through sneakyThrow.
                try {
                    IBinder binder;
                    Parcel _data;
                    Parcel _reply;
                    // Both parcels come from a pool and must be recycled. The inner finally
                    // returns them to the pool even when transact or readException throws.
                    _data = Parcel.obtain();
                    _reply = Parcel.obtain();
                    try {
                        String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                        _data.writeInterfaceToken(descriptor);
                        if (listener != null) {
                            binder = listener.asBinder();
                        } else {
                            binder = null;
                        }
                        // A null listener is sent as a null binder, which the stub passes to
                        // DownloadListener.Stub.asInterface.
                        _data.writeStrongBinder(binder);
                        IBinder remote = this.mRemote;
                        // Flag 0 makes this a blocking two-way call. transact returns only after
                        // onTransact on the service side has finished and filled _reply.
                        remote.transact(TRANSACTION_registerListener, _data, _reply, 0);
                        // readException consumes the header written by writeNoException and
                        // rethrows an exception reported by the service. It must run before any
                        // result is read from _reply.
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void unregisterListener(DownloadNotifier listener) throws RemoteException {
                // Declares RemoteException, yet uses the same catch-and-sneakyThrow wrapper as
                // registerListener. For the caller the effect is the same: the original Throwable
                // propagates unchanged.
                try {
                    IBinder binder;
                    Parcel _data;
                    Parcel _reply;
                    _data = Parcel.obtain();
                    _reply = Parcel.obtain();
                    try {
                        String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                        _data.writeInterfaceToken(descriptor);
                        if (listener != null) {
                            binder = listener.asBinder();
                        } else {
                            binder = null;
                        }
                        _data.writeStrongBinder(binder);
                        IBinder remote = this.mRemote;
                        remote.transact(TRANSACTION_unregisterListener, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean addTask(DownloadInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    // Writes a flag of 1 followed by the parcelled DownloadInfo, or 0 alone for
                    // null. This matches the reads in the addTask case of onTransact.
                    if (info != null) {
                        int present = 1;
                        _data.writeInt(present);
                        int writeFlags = 0;
                        // Flag 0 rather than PARCELABLE_WRITE_RETURN_VALUE, because this object is
                        // an argument, not a value being returned.
                        info.writeToParcel(_data, writeFlags);
                    } else {
                        int absent = 0;
                        _data.writeInt(absent);
                    }
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_addTask, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // Only 0 maps to false; any other int maps to true. The stub writes exactly 1
                    // or 0.
                    if (result == 0) {
                        return false;
                    } else {
                        return true;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendTaskInfo(CacheSegment segment) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    if (segment != null) {
                        int present = 1;
                        _data.writeInt(present);
                        int writeFlags = 0;
                        segment.writeToParcel(_data, writeFlags);
                    } else {
                        int absent = 0;
                        _data.writeInt(absent);
                    }
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_sendTaskInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pauseTasks(java.util.List<String> urls) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    // writeStringList writes -1 for a null list, so a null urls reaches pauseTasks
                    // on the service side as null rather than failing here.
                    _data.writeStringList(urls);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_pauseTasks, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resumeTasks(java.util.List<String> urls) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeStringList(urls);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_resumeTasks, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isFileValid(DownloadInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    if (info != null) {
                        int present = 1;
                        _data.writeInt(present);
                        int writeFlags = 0;
                        info.writeToParcel(_data, writeFlags);
                    } else {
                        int absent = 0;
                        _data.writeInt(absent);
                    }
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_isFileValid, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    if (result == 0) {
                        return false;
                    } else {
                        return true;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startDownload(int taskId, int notificationId, ItemListener listener, int maxAutoRetryTimes, boolean headConnectionAvailable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    _data.writeInt(notificationId);
                    IBinder binder = null;
                    if (listener != null) {
                        // Passing the listener's binder lets the service call back into this
                        // process. A null listener sends a null binder.
                        binder = listener.asBinder();
                    }
                    _data.writeStrongBinder(binder);
                    _data.writeInt(maxAutoRetryTimes);
                    int headFlag = headConnectionAvailable ? 1 : 0;
                    _data.writeInt(headFlag);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_startDownload, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startDownloadWithRetry(int taskId, int notificationId, ItemListener listener, int maxAutoRetryTimes, boolean headConnectionAvailable, boolean isInDownloaderProcess) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    _data.writeInt(notificationId);
                    IBinder binder = null;
                    if (listener != null) {
                        binder = listener.asBinder();
                    }
                    _data.writeStrongBinder(binder);
                    _data.writeInt(maxAutoRetryTimes);
                    int headFlag = headConnectionAvailable ? 1 : 0;
                    _data.writeInt(headFlag);
                    // The sixth field goes after the head flag, because the stub reads it last.
                    int processFlag = isInDownloaderProcess ? 1 : 0;
                    _data.writeInt(processFlag);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_startDownloadWithRetry, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void restartDownload(int taskId, int notificationId, ItemListener listener, int maxAutoRetryTimes, boolean headConnectionAvailable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    _data.writeInt(notificationId);
                    IBinder binder = null;
                    if (listener != null) {
                        binder = listener.asBinder();
                    }
                    _data.writeStrongBinder(binder);
                    _data.writeInt(maxAutoRetryTimes);
                    int headFlag = headConnectionAvailable ? 1 : 0;
                    _data.writeInt(headFlag);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_restartDownload, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public DownloadInfo getTaskInfo(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getTaskInfo, _data, _reply, 0);
                    _reply.readException();
                    // Reads the presence flag first. A 0 means the service returned null, and no
                    // DownloadInfo body follows in the reply.
                    int present = _reply.readInt();
                    DownloadInfo _result = null;
                    if (present != 0) {
                        // createFromParcel reads the body the stub wrote after the 1 marker,
                        // producing a new object in this process.
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<DownloadInfo> getDownloadInfos(String url) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(url);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getDownloadInfos, _data, _reply, 0);
                    _reply.readException();
                    // Returns null if the service returned a null list. Otherwise it returns a new
                    // ArrayList of objects built by DownloadInfo.CREATOR, not the service's own
                    // instances.
                    java.util.List<DownloadInfo> _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<DownloadInfo> getTasksByGroup(String group) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(group);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getTasksByGroup, _data, _reply, 0);
                    _reply.readException();
                    java.util.List<DownloadInfo> _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<DownloadInfo> getTasksByTag(String tag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(tag);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getTasksByTag, _data, _reply, 0);
                    _reply.readException();
                    java.util.List<DownloadInfo> _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<DownloadInfo> getCompletedTasks(String group) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(group);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getCompletedTasks, _data, _reply, 0);
                    _reply.readException();
                    java.util.List<DownloadInfo> _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryTaskId(String url, String md5) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(url);
                    // md5 is written after url, which is the order the stub reads them back in.
                    _data.writeString(md5);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_queryTaskId, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public DownloadInfo findTaskByUrl(String url, String md5) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(url);
                    _data.writeString(md5);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_findTaskByUrl, _data, _reply, 0);
                    _reply.readException();
                    int present = _reply.readInt();
                    DownloadInfo _result = null;
                    // Same flag-then-body scheme as getTaskInfo. A 0 flag yields null without
                    // reading further.
                    if (present != 0) {
                        _result = DownloadInfo.CREATOR.createFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isTaskDownloaded(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_isTaskDownloaded, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    if (result == 0) {
                        return false;
                    } else {
                        return true;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isTaskPaused(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_isTaskPaused, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    if (result == 0) {
                        return false;
                    } else {
                        return true;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isTaskPending(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_isTaskPending, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    if (result == 0) {
                        return false;
                    } else {
                        return true;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void clearAll() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_clearAll, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean hasRunningTasks() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_hasRunningTasks, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    // result != 0 gives the same mapping as the if/else form used by the other
                    // boolean getters: only 0 means false.
                    boolean _result = result != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isDownloading() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_isDownloading, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    boolean _result = result != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isTaskRunning(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_isTaskRunning, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    if (result == 0) {
                        return false;
                    } else {
                        return true;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isIdle() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_isIdle, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    boolean _result = result != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pauseTask(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_pauseTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPaused(int taskId, boolean isPaused) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    // The boolean is sent as 1 or 0 after taskId. The stub treats any non-zero
                    // value as true.
                    int pausedFlag = isPaused ? 1 : 0;
                    _data.writeInt(pausedFlag);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_setPaused, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resumeTask(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_resumeTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void retryTask(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_retryTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelTask(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_cancelTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeTask(int id) {
                // Same wrapper as registerListener. removeTask declares no RemoteException, so
                // failures from transact are rethrown unchanged through sneakyThrow.
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                        _data.writeInterfaceToken(descriptor);
                        _data.writeInt(id);
                        IBinder remote = this.mRemote;
                        remote.transact(TRANSACTION_removeTask, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void deleteTask(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_deleteTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopAll() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_stopAll, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<DownloadInfo> getTasksByName(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(name);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getTasksByName, _data, _reply, 0);
                    _reply.readException();
                    java.util.List<DownloadInfo> _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateStatus(int id, int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    _data.writeInt(status);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_updateStatus, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setWifiOnly(int id, boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    int enableFlag = enable ? 1 : 0;
                    _data.writeInt(enableFlag);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_setWifiOnly, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDebugMode(boolean debugMode) throws RemoteException {
                // Only a request parcel is needed. Because transact returns at once, the service
                // call may not have started, or may still be running, when this method returns.
                Parcel _data = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    int debugFlag = debugMode ? 1 : 0;
                    _data.writeInt(debugFlag);
                    IBinder remote = this.mRemote;
                    // IBinder.FLAG_ONEWAY: transact returns without waiting for the service, and
                    // nothing the service throws comes back here.
                    // The reply Parcel is null because one-way calls carry no reply. The matching
                    // case in onTransact writes nothing.
                    remote.transact(TRANSACTION_setDebugMode, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setAllowMobile(int id, boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    int enableFlag = enable ? 1 : 0;
                    _data.writeInt(enableFlag);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_setAllowMobile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSegmentDone(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_isSegmentDone, _data, _reply, 0);
                    _reply.readException();
                    int result = _reply.readInt();
                    boolean _result = result != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getDownloadedBytes(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getDownloadedBytes, _data, _reply, 0);
                    _reply.readException();
                    long _result = _reply.readLong();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTaskList(int id, java.util.List<CacheSegment> segment) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    // writeTypedList writes -1 for a null segment list. The stub's
                    // createTypedArrayList then hands null to setTaskList.
                    _data.writeTypedList(segment);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_setTaskList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<CacheSegment> getSegments(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getSegments, _data, _reply, 0);
                    _reply.readException();
                    // Returns null when the service returned a null list, and otherwise a new list
                    // of CacheSegment objects built by CacheSegment.CREATOR.
                    java.util.List<CacheSegment> _result = _reply.createTypedArrayList(CacheSegment.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyTasksChanged(int id, java.util.List<CacheSegment> segment) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    _data.writeTypedList(segment);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_notifyTasksChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getTaskState(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getTaskState, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSilent(int id, boolean isSilent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    int silentFlag = isSilent ? 1 : 0;
                    _data.writeInt(silentFlag);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_setSilent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void showNotification(int id, Notification notification) throws RemoteException {
                // Only a request parcel is obtained. This call returns no reply, so the caller
                // never learns whether the notification was shown or whether the implementation
                // threw.
                Parcel _data = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    // Writes a flag of 1 with the parcelled Notification, or 0 alone for null.
                    // This matches the showNotification case of onTransact.
                    if (notification != null) {
                        int present = 1;
                        _data.writeInt(present);
                        int writeFlags = 0;
                        notification.writeToParcel(_data, writeFlags);
                    } else {
                        int absent = 0;
                        _data.writeInt(absent);
                    }
                    IBinder remote = this.mRemote;
                    // FLAG_ONEWAY with a null reply parcel. One-way calls to the same binder are
                    // delivered to the service in the order they are sent.
                    remote.transact(TRANSACTION_showNotification, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public StatusListener getStatusListener(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getStatusListener, _data, _reply, 0);
                    _reply.readException();
                    // Wraps the returned binder. When the service returned no listener, the binder
                    // read here is null.
                    StatusListener _result = StatusListener.Stub.asInterface(_reply.readStrongBinder());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(int id, InfoSource callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(id);
                    // A null callback sends a null binder, and the stub then passes that to
                    // InfoSource.Stub.asInterface.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public BooleanCallback getRemoteCallback(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getRemoteCallback, _data, _reply, 0);
                    _reply.readException();
                    // The binder comes from the service's reply. Calls on the wrapped object cross
                    // back into the service process.
                    BooleanCallback _result = BooleanCallback.Stub.asInterface(_reply.readStrongBinder());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public InfoSource getServiceBinder(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getServiceBinder, _data, _reply, 0);
                    _reply.readException();
                    InfoSource _result = InfoSource.Stub.asInterface(_reply.readStrongBinder());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSegmentRange(int taskId, int segmentIndex, int startOffset, int endOffset) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    _data.writeInt(segmentIndex);
                    _data.writeInt(startOffset);
                    // The offsets are written as ints, so only values within the int range can be
                    // sent through this call.
                    _data.writeInt(endOffset);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_setSegmentRange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSegmentProgress(int taskId, int segmentIndex, int chunkIndex, long progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    _data.writeInt(segmentIndex);
                    _data.writeInt(chunkIndex);
                    // progress follows three ints and is the only long in this message, matching
                    // the stub's read order.
                    _data.writeLong(progress);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_setSegmentProgress, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setChunkSize(int taskId, int segmentIndex, long chunkSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    _data.writeInt(segmentIndex);
                    // chunkSize is a long written after two ints, in the order the stub reads
                    // them.
                    _data.writeLong(chunkSize);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_setChunkSize, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getProgress(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_getProgress, _data, _reply, 0);
                    _reply.readException();
                    // The stub writes an int here, so the proxy reads an int. The values are
                    // whatever the implementation returns, with no scaling in this layer.
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setProgress(int taskId, long progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(taskId);
                    // Written as a long after the int taskId. This is the same order as the
                    // setProgress case in onTransact.
                    _data.writeLong(progress);
                    IBinder remote = this.mRemote;
                    remote.transact(TRANSACTION_setProgress, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            // Rethrows a checked exception from methods that do not declare it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased, so no check happens at run time and the original
                // Throwable, checked or not, is thrown as is. Callers write throw sneakyThrow(x)
                // only so the compiler sees that path end. The declared RuntimeException return
                // value is never produced.
                throw (T) thrown;
            }
        }
    }
}
