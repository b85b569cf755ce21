/*
 * Defines a binder interface through which one process reads and writes download records
 * (DownloadInfo) and their segments (CacheSegment) held in another process. A caller gets an
 * implementation from Stub.asInterface: the Stub itself when it lives in the same process,
 * otherwise a Proxy. The Proxy writes the interface token and the method's arguments into a
 * Parcel, sends them synchronously under a transaction code and decodes the reply. Stub.onTransact
 * checks the token, reads the arguments back in the same order, runs the subclass's method, then
 * writes an exception header followed by any result. DESCRIPTOR and the TRANSACTION_ constants are
 * the state both sides share, and every method call must put the token first and read the header
 * before the result.
 */
package downloader.db;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import char_.long_.do_.int_.if_.download.CacheSegment;
import char_.long_.do_.int_.if_.download.DownloadInfo;

import java.util.List;

/**
 * Cross-process contract for download records and their segments. Each method below has a
 * transaction code, a case in Stub.onTransact and a method in Proxy. All three must write and
 * read the same values in the same order, or every later field is misread. A null DownloadInfo
 * travels as a 0 marker int with nothing after it.
 */
public interface ISqlDownloadCacheAidl extends IInterface
{
    /**
     * Sent under code 28 as a single int; the caller gets either null or a DownloadInfo rebuilt
     * from the reply.
     */
    DownloadInfo findRecord(int downloadId) throws RemoteException;

    /**
     * Sent under code 27 as the int id followed by the long time, and Stub reads them back in that
     * same order.
     */
    DownloadInfo findRecordByTime(int downloadId, long downloadTime) throws RemoteException;
    
    /**
     * Code 19 carries no arguments and returns nothing. The call still blocks until the service's
     * flush has run, because Proxy transacts with flag 0 and then waits on readException.
     */
    void flush() throws RemoteException;

    /**
     * Code 20: one int in, an optional DownloadInfo out.
     */
    DownloadInfo getLastRecord(int downloadId) throws RemoteException;

    /**
     * Code 26: an int then a long in, with the same reply shape as getLastRecord.
     */
    DownloadInfo getLastRecordByTime(int downloadId, long downloadTime) throws RemoteException;

    /**
     * Code 5. The group string may be null, which writeString encodes as length -1 and readString
     * turns back into null on the Stub side. The list returns through writeTypedList and
     * createTypedArrayList, so a null list stays null and an empty list stays empty.
     */
    List<DownloadInfo> queryAllByGroup(String downloadGroup) throws RemoteException;

    /**
     * Code 7, with the same string-in, list-out layout as queryAllByGroup and the key as its only
     * argument.
     */
    List<DownloadInfo> queryAllByKey(String key) throws RemoteException;

    /**
     * Code 4; the name string is the only argument.
     */
    List<DownloadInfo> queryAllByName(String downloadName) throws RemoteException;

    /**
     * Code 6; the tag string is the only argument.
     */
    List<DownloadInfo> queryAllByTag(String downloadTag) throws RemoteException;

    /**
     * Code 18. The boolean travels back as an int, 1 for true and 0 for false, and Proxy treats
     * any nonzero value as true.
     */
    boolean checkRecord(int downloadId) throws RemoteException;

    /**
     * Code 17, with the same int-in, boolean-out shape as checkRecord.
     */
    boolean deleteRecord(int downloadId) throws RemoteException;

    /**
     * Unlike the other methods, this one declares no RemoteException. Proxy.clearAll therefore
     * rethrows a transport failure unchecked: callers can still receive a RemoteException at
     * runtime, but the compiler does not ask them to handle it.
     */
    void clearAll();

    /**
     * Code 2: one int in and one boolean out, carried as an int.
     */
    boolean hasRecord(int downloadId) throws RemoteException;

    /**
     * Code 11. The segment goes out behind a 1 marker, or as a lone 0 when null, and Stub passes
     * null straight to the implementation.
     */
    void insertSegment(CacheSegment segment) throws RemoteException;

    /**
     * Code 34. The id int is written before the typed segment list, so Stub must read the int
     * first and only then call createTypedArrayList.
     */
    void replaceSegments(int id, List<CacheSegment> segments) throws RemoteException;

    /**
     * Code 35. The callback crosses as a binder object rather than as parcelled fields, so the
     * service receives a handle it can call into, not a copy.
     */
    void registerCallback(Callback callback) throws RemoteException;

    /**
     * Code 16. This is the only call that both sends a DownloadInfo and returns a value, so its
     * reply holds the exception header followed by one int.
     */
    boolean saveRecord(DownloadInfo downloadInfo) throws RemoteException;
    
    /**
     * Code 22: int id then long time in, optional DownloadInfo out.
     */
    DownloadInfo queryRecordByTime(int downloadId, long downloadTime) throws RemoteException;

    /**
     * Code 23, with the same argument and reply layout as queryRecordByTime.
     */
    DownloadInfo getRecordByIdAndTime(int id, long downloadTime) throws RemoteException;

    /**
     * Code 25, with the same layout again: an int, then a long, then an optional DownloadInfo in
     * the reply.
     */
    DownloadInfo getRecordByTime(int downloadId, long downloadTime) throws RemoteException;

    /**
     * Code 21. This is the widest request: an int, a long and two strings, written in parameter
     * order.
     */
    DownloadInfo getRecordByKey(int id, long time, String name, String group) throws RemoteException;

    /**
     * Code 24: one int in, optional DownloadInfo out.
     */
    DownloadInfo getRecordById(int id) throws RemoteException;

    /**
     * Code 8. This is the one query that returns segments instead of records, and the reply is
     * rebuilt with CacheSegment.CREATOR.
     */
    List<CacheSegment> querySegments(int id) throws RemoteException;

    /**
     * Code 32. The record goes out behind a marker int, and nothing comes back except the
     * exception header.
     */
    void updateRecord(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Code 10. It mirrors insertSegment under a different code, so the two Stub cases read
     * identical payloads and differ only in the method they call.
     */
    void updateSegment(CacheSegment segment) throws RemoteException;

    /**
     * Code 13: three ints then a long. For example, id 4, index 1, canResume 1 and size 2048 come
     * back intact only because Stub reads int, int, int, long in the order Proxy wrote them.
     */
    void updateSize(int id, int index, int canResume, long size) throws RemoteException;

    /**
     * Code 14: four ints. Because all four are read as ints, swapping two of them on one side
     * would silently shift the values without any parse error.
     */
    void updateStatus(int id, int index, int status, int errorCode) throws RemoteException;

    /**
     * Code 12: two ints then a long.
     */
    void updateTime(int id, int index, long currentTime) throws RemoteException;

    /**
     * Code 9: one int in, and only the exception header back, whereas deleteRecord also returns a
     * boolean.
     */
    void removeRecord(int downloadId) throws RemoteException;

    /**
     * Code 3: one int in, optional DownloadInfo out.
     */
    DownloadInfo getRecord(int downloadId) throws RemoteException;

    /**
     * Code 15: two ints, with id before index.
     */
    DownloadInfo queryRecord(int id, int index) throws RemoteException;
    
    /**
     * Code 30: no arguments, and the boolean comes back as an int.
     */
    boolean isReady() throws RemoteException;
    
    /**
     * Code 31: no arguments, and the boolean comes back as an int.
     */
    boolean isAvailable() throws RemoteException;
    
    /**
     * Code 29: one int in, optional DownloadInfo out.
     */
    DownloadInfo peekRecord(int downloadId) throws RemoteException;

    /**
     * Code 33: an int then a typed list, the same layout as replaceSegments under a different
     * code.
     */
    void insertSegments(int id, List<CacheSegment> segmentList) throws RemoteException;

    /**
     * This is the server side of the contract. A service subclasses Stub and implements the
     * interface methods. Binder delivers each incoming call to onTransact, which decodes the
     * arguments and calls those methods on this same object.
     */
    abstract class Stub extends Binder implements ISqlDownloadCacheAidl
    {
        /**
         * Every token Proxy writes and every enforceInterface check compares against this string.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.db.ISqlDownloadCacheAidl";

        /**
         * Stub is itself the Binder, so the object handed to other processes is this instance.
         */
        public IBinder asBinder() {
            return this;
        }
        
        /**
         * Every method case follows the same order: check the token, read the arguments as Proxy
         * wrote them, call the implementation, write the no-exception header, then write any
         * result. If the implementation throws, writeNoException is skipped and the exception
         * leaves onTransact. Returning true tells Binder the code was handled.
         */
        public boolean onTransact(final int transactionCode, final Parcel data, final Parcel reply, final int flag) throws RemoteException {
            switch (transactionCode) {
                // This answers the standard query for which interface the binder implements. It
                // checks no token and writes no exception header; it writes only the descriptor
                // string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_clearAll: {
                    // enforceInterface reads the token Proxy wrote first and throws
                    // SecurityException when it names a different interface. That stops a
                    // mismatched caller before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // This runs the subclass's clearAll directly, so the unchecked rethrow in
                    // Proxy.clearAll plays no part on this side.
                    this.clearAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hasRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    // The result is written as 1 or 0 after the header, at the position where
                    // Proxy.hasRecord reads it with readInt.
                    final boolean hasRecord = this.hasRecord(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(hasRecord ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    // Example: for id 5 with no record the reply is the header followed by a
                    // single 0; when a record exists it is the header, a 1, then the DownloadInfo
                    // fields.
                    final DownloadInfo record = this.getRecord(data.readInt());
                    reply.writeNoException();
                    if (record != null) {
                        reply.writeInt(1);
                        // The reply is written with flag 1, while Proxy writes requests with flag
                        // 0. DownloadInfo.writeToParcel must produce a layout that CREATOR can
                        // read back under either flag.
                        record.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_queryAllByName: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString yields null when the caller passed null, and that null reaches
                    // queryAllByName unchanged.
                    final List<DownloadInfo> allByName = this.queryAllByName(data.readString());
                    reply.writeNoException();
                    // writeTypedList writes the element count and then each element, or -1 for a
                    // null list, which Proxy's createTypedArrayList turns back into null.
                    reply.writeTypedList(allByName);
                    return true;
                }
                case TRANSACTION_queryAllByGroup: {
                    data.enforceInterface(DESCRIPTOR);
                    final List<DownloadInfo> allByGroup = this.queryAllByGroup(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(allByGroup);
                    return true;
                }
                case TRANSACTION_queryAllByTag: {
                    data.enforceInterface(DESCRIPTOR);
                    final List<DownloadInfo> allByTag = this.queryAllByTag(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(allByTag);
                    return true;
                }
                case TRANSACTION_queryAllByKey: {
                    data.enforceInterface(DESCRIPTOR);
                    final List<DownloadInfo> allByKey = this.queryAllByKey(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(allByKey);
                    return true;
                }
                case TRANSACTION_querySegments: {
                    data.enforceInterface(DESCRIPTOR);
                    // Segments go back the same way the record lists do, but Proxy.querySegments
                    // must decode them with CacheSegment.CREATOR.
                    final List<CacheSegment> segments = this.querySegments(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(segments);
                    return true;
                }
                case TRANSACTION_removeRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    // removeRecord returns void, so the reply carries only the header;
                    // deleteRecord, by contrast, adds a boolean int.
                    this.removeRecord(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateSegment: {
                    data.enforceInterface(DESCRIPTOR);
                    CacheSegment segment;
                    // A zero marker means Proxy had a null segment and wrote nothing after it.
                    // CREATOR is skipped because there are no segment fields to read.
                    if (data.readInt() != 0) {
                        segment = CacheSegment.CREATOR.createFromParcel(data);
                    }
                    else {
                        segment = null;
                    }
                    this.updateSegment(segment);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_insertSegment: {
                    data.enforceInterface(DESCRIPTOR);
                    CacheSegment segment;
                    // Decoding is the same as for updateSegment; the two codes carry identical
                    // payloads and differ only in which implementation method runs.
                    if (data.readInt() != 0) {
                        segment = CacheSegment.CREATOR.createFromParcel(data);
                    }
                    else {
                        segment = null;
                    }
                    this.insertSegment(segment);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so these reads take id, index and
                    // currentTime in the order Proxy.updateTime wrote them. Reordering the
                    // parameters needs the same change on both sides.
                    this.updateTime(data.readInt(), data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateSize: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads three ints then a long for id, index, canResume and size. Example:
                    // Proxy writes 4, 1, 1 and 2048L, and this call receives exactly those values
                    // because arguments evaluate left to right.
                    this.updateSize(data.readInt(), data.readInt(), data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    // All four arguments are ints. A different order than in Proxy.updateStatus
                    // would hand status over as errorCode, for instance, and nothing would fail.
                    this.updateStatus(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_queryRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads id, then index, matching Proxy.queryRecord.
                    final DownloadInfo record = this.queryRecord(data.readInt(), data.readInt());
                    reply.writeNoException();
                    if (record != null) {
                        reply.writeInt(1);
                        record.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_saveRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo record;
                    // A record that arrives null is still passed to saveRecord, so its
                    // implementation decides what boolean a null input returns.
                    if (data.readInt() != 0) {
                        record = DownloadInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        record = null;
                    }
                    final boolean saveRecord = this.saveRecord(record);
                    reply.writeNoException();
                    reply.writeInt(saveRecord ? 1 : 0);
                    return true;
                }
                case TRANSACTION_deleteRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    // Whatever deleteRecord returns is written as exactly 1 or 0.
                    final boolean deleteRecord = this.deleteRecord(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(deleteRecord ? 1 : 0);
                    return true;
                }
                case TRANSACTION_checkRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    final boolean checkRecord = this.checkRecord(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(checkRecord ? 1 : 0);
                    return true;
                }
                case TRANSACTION_flush: {
                    data.enforceInterface(DESCRIPTOR);
                    // flush takes and returns nothing, but the reply still carries the header so
                    // the waiting Proxy learns whether flush threw.
                    this.flush();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getLastRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    // The reply shape is the same as for getRecord: header, marker, then the
                    // fields when a record exists.
                    final DownloadInfo lastRecord = this.getLastRecord(data.readInt());
                    reply.writeNoException();
                    if (lastRecord != null) {
                        reply.writeInt(1);
                        lastRecord.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRecordByKey: {
                    data.enforceInterface(DESCRIPTOR);
                    // The read order is int, long, string, string, which is id, time, name, group
                    // as Proxy.getRecordByKey writes them. Name and group can arrive null.
                    final DownloadInfo recordByKey = this.getRecordByKey(data.readInt(), data.readLong(), data.readString(), data.readString());
                    reply.writeNoException();
                    if (recordByKey != null) {
                        reply.writeInt(1);
                        recordByKey.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_queryRecordByTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the int id, then the long time.
                    final DownloadInfo recordByTime = this.queryRecordByTime(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if (recordByTime != null) {
                        reply.writeInt(1);
                        recordByTime.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRecordByIdAndTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads an int then a long, in the order Proxy.getRecordByIdAndTime writes
                    // them.
                    final DownloadInfo recordByIdAndTime = this.getRecordByIdAndTime(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if (recordByIdAndTime != null) {
                        reply.writeInt(1);
                        recordByIdAndTime.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRecordById: {
                    data.enforceInterface(DESCRIPTOR);
                    final DownloadInfo recordById = this.getRecordById(data.readInt());
                    reply.writeNoException();
                    if (recordById != null) {
                        reply.writeInt(1);
                        recordById.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRecordByTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads an int then a long, as Proxy.getRecordByTime writes them; the reply
                    // matches queryRecordByTime's.
                    final DownloadInfo recordByTime = this.getRecordByTime(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if (recordByTime != null) {
                        reply.writeInt(1);
                        recordByTime.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getLastRecordByTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads an int then a long, and returns the last record for that pair in the
                    // usual marker form.
                    final DownloadInfo lastRecordByTime = this.getLastRecordByTime(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if (lastRecordByTime != null) {
                        reply.writeInt(1);
                        lastRecordByTime.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_findRecordByTime: {
                    data.enforceInterface(DESCRIPTOR);
                    final DownloadInfo record = this.findRecordByTime(data.readInt(), data.readLong());
                    reply.writeNoException();
                    if (record != null) {
                        reply.writeInt(1);
                        record.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_findRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    // One int in, and the reply follows the same marker rule as getRecord.
                    final DownloadInfo record = this.findRecord(data.readInt());
                    reply.writeNoException();
                    if (record != null) {
                        reply.writeInt(1);
                        record.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_peekRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    // One int in, and the reply follows the same marker rule as findRecord.
                    final DownloadInfo record = this.peekRecord(data.readInt());
                    reply.writeNoException();
                    if (record != null) {
                        reply.writeInt(1);
                        record.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isReady: {
                    data.enforceInterface(DESCRIPTOR);
                    // The result is computed before the header is written, so a throw from isReady
                    // leaves the reply without a header.
                    final boolean ready = this.isReady();
                    reply.writeNoException();
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isAvailable: {
                    data.enforceInterface(DESCRIPTOR);
                    // Uses the same boolean-as-int reply as isReady.
                    final boolean available = this.isAvailable();
                    reply.writeNoException();
                    reply.writeInt(available ? 1 : 0);
                    return true;
                }
                case TRANSACTION_updateRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo record;
                    if (data.readInt() != 0) {
                        record = DownloadInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        record = null;
                    }
                    // Unlike saveRecord, updateRecord writes no result int, so Proxy.updateRecord
                    // reads only the header.
                    this.updateRecord(record);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_insertSegments: {
                    data.enforceInterface(DESCRIPTOR);
                    // readInt runs before createTypedArrayList, matching the id-then-list order
                    // Proxy.insertSegments writes. A list Proxy sent as null arrives here as null.
                    this.insertSegments(data.readInt(), data.createTypedArrayList(CacheSegment.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_replaceSegments: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same payload as insertSegments under a different code, so the service tells
                    // insert from replace by code alone.
                    this.replaceSegments(data.readInt(), data.createTypedArrayList(CacheSegment.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // Proxy sends a null callback as a null binder, so this read can yield null.
                    this.registerCallback(Callback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes, and system codes such as dump requests, go to
                    // Binder.onTransact, which returns false for any code it does not handle.
                    return super.onTransact(transactionCode, data, reply, flag);
                }
            }
        }
        
        /**
         * Registers this object under DESCRIPTOR, so a later queryLocalInterface in the same
         * process returns it and asInterface skips the Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        
        /**
         * Given a binder, returns the local Stub when one is registered under DESCRIPTOR in this
         * process, so calls go straight to the implementation without parcelling. Otherwise it
         * wraps the binder in a new Proxy. Null in gives null out.
         */
        public static ISqlDownloadCacheAidl asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check matters when a local object registered under this descriptor
            // does not implement the interface; such a binder falls through and gets a Proxy.
            if (queryLocalInterface != null && queryLocalInterface instanceof ISqlDownloadCacheAidl) {
                return (ISqlDownloadCacheAidl)queryLocalInterface;
            }
            // A new Proxy is made on each call. A Proxy holds nothing but the binder, so several
            // made for one binder behave alike.
            return new Proxy(binder);
        }

        /**
         * This is the client side. Each method packs a request Parcel, transacts synchronously
         * through remote and unpacks the reply. Both Parcels come from the pool and are recycled
         * in finally whether or not the call threw.
         */
        public static class Proxy implements ISqlDownloadCacheAidl
        {
            /**
             * Every call is sent to this binder. The field is public and not final, so whatever it
             * holds at call time is where the transaction goes.
             */
            public IBinder remote;
            
            public Proxy(final IBinder remote) {
                this.remote = remote;
            }
            
            /**
             * Returns the remote binder, not this Proxy, so writeStrongBinder on a Proxy passes
             * the underlying binder on.
             */
            public IBinder asBinder() {
                return this.remote;
            }
            

            /**
             * The interface token must be written first, because Stub.enforceInterface reads it
             * before any argument.
             */
            public List<DownloadInfo> queryAllByGroup(final String downloadGroup) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(downloadGroup);
                    // Flag 0 makes the call synchronous: transact returns only after the Stub has
                    // filled reply. It throws a RemoteException, such as DeadObjectException, if
                    // the remote process is gone.
                    this.remote.transact(Stub.TRANSACTION_queryAllByGroup, data, reply, 0);
                    // readException consumes the header written by writeNoException and rethrows
                    // any exception the service side wrote in its place. It has to come before the
                    // list is read, so that the list is read from the right position.
                    reply.readException();
                    // The list is built before finally recycles reply, so the returned objects do
                    // not depend on the recycled Parcel.
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                }
                finally {
                    // Both Parcels go back to the pool here and must not be touched afterwards;
                    // recycling order has no effect on the result.
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public List<DownloadInfo> queryAllByKey(final String key) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null key is allowed; writeString encodes it as length -1.
                    data.writeString(key);
                    this.remote.transact(Stub.TRANSACTION_queryAllByKey, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public List<DownloadInfo> queryAllByName(final String downloadName) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(downloadName);
                    this.remote.transact(Stub.TRANSACTION_queryAllByName, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public List<DownloadInfo> queryAllByTag(final String downloadTag) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(downloadTag);
                    this.remote.transact(Stub.TRANSACTION_queryAllByTag, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(DownloadInfo.CREATOR);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            /**
             * This method declares no throws, so the checked RemoteException from transact is
             * caught and rethrown through sneakyThrow. The inner finally still recycles both
             * Parcels before the exception reaches the catch.
             */
            public void clearAll() {
                try {
                    final Parcel data = Parcel.obtain();
                    final Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        this.remote.transact(Stub.TRANSACTION_clearAll, data, reply, 0);
                        reply.readException();
                    }
                    finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                catch (RemoteException ex) {
                    // sneakyThrow never returns normally. Writing throw here only tells the
                    // compiler that this path ends.
                    throw sneakyThrow(ex);
                }
            }
            
            public boolean hasRecord(final int downloadId) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    this.remote.transact(Stub.TRANSACTION_hasRecord, data, reply, 0);
                    reply.readException();
                    // Any nonzero int counts as true, which covers Stub's 1 or 0.
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            
            public void insertSegment(final CacheSegment value) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes marker 1 followed by the segment's fields; Stub checks the marker
                    // before it calls CREATOR.
                    if (value != null) {
                        data.writeInt(1);
                        // No method in this contract returns a single CacheSegment, so segments
                        // are written only with flag 0, either here or through writeTypedList.
                        value.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    this.remote.transact(Stub.TRANSACTION_insertSegment, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public void replaceSegments(final int id, final List<CacheSegment> segments) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // id goes first, and Stub reads it with readInt before the list.
                    data.writeInt(id);
                    // A null list is written as -1 and reaches the service as null; an empty list
                    // reaches it as empty.
                    data.writeTypedList(segments);
                    this.remote.transact(Stub.TRANSACTION_replaceSegments, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public void registerCallback(final Callback value) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback becomes a null binder rather than a marker int, so there is
                    // no marker for Stub to read.
                    data.writeStrongBinder(value != null ? value.asBinder() : null);
                    this.remote.transact(Stub.TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public boolean saveRecord(final DownloadInfo downloadInfo) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        // Flag 0 is used because this record is an argument, not a return value.
                        downloadInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    this.remote.transact(Stub.TRANSACTION_saveRecord, data, reply, 0);
                    reply.readException();
                    // The boolean follows the header. Reading it before readException would take
                    // the header's int as the result.
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            

            public void updateRecord(final DownloadInfo downloadInfo) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    this.remote.transact(Stub.TRANSACTION_updateRecord, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            
            public void updateSegment(final CacheSegment value) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (value != null) {
                        data.writeInt(1);
                        value.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    this.remote.transact(Stub.TRANSACTION_updateSegment, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            

            /**
             * Writes id, index, status and errorCode in parameter order. Example: updateStatus(7,
             * 2, 3, 0) sends the token, then the ints 7, 2, 3 and 0.
             */
            public void updateStatus(final int id, final int index, final int status, final int errorCode) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(index);
                    data.writeInt(status);
                    data.writeInt(errorCode);
                    this.remote.transact(Stub.TRANSACTION_updateStatus, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Three ints then a long; canResume travels as a plain int, and Stub reads it back as
             * one.
             */
            public void updateSize(final int id, final int index, final int canResume, final long size) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(index);
                    data.writeInt(canResume);
                    data.writeLong(size);
                    this.remote.transact(Stub.TRANSACTION_updateSize, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Example: updateTime(7, 0, 1000L) sends the ints 7 and 0, then the long 1000.
             */
            public void updateTime(final int id, final int index, final long currentTime) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(index);
                    data.writeLong(currentTime);
                    this.remote.transact(Stub.TRANSACTION_updateTime, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public void removeRecord(final int downloadId) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    this.remote.transact(Stub.TRANSACTION_removeRecord, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * result starts as null and is replaced only when the marker is nonzero, so a missing
             * record returns null without reading any further.
             */
            public DownloadInfo getRecord(final int downloadId) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    this.remote.transact(Stub.TRANSACTION_getRecord, data, reply, 0);
                    reply.readException();
                    // The marker has to be read before CREATOR runs, because it sits between the
                    // header and the record fields.
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Reply handling is the same as in getRecord; the request carries id, then index.
             */
            public DownloadInfo queryRecord(final int id, final int index) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(index);
                    this.remote.transact(Stub.TRANSACTION_queryRecord, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            
            /**
             * The long time is written after the int id. Writing them in the other order would
             * make Stub misread both values.
             */
            public DownloadInfo queryRecordByTime(final int downloadId, final long downloadTime) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeLong(downloadTime);
                    this.remote.transact(Stub.TRANSACTION_queryRecordByTime, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public DownloadInfo getRecordByIdAndTime(final int id, final long downloadTime) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeLong(downloadTime);
                    this.remote.transact(Stub.TRANSACTION_getRecordByIdAndTime, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public DownloadInfo getRecordByTime(final int downloadId, final long downloadTime) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeLong(downloadTime);
                    this.remote.transact(Stub.TRANSACTION_getRecordByTime, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Example: getRecordByKey(3, 500L, null, "g") writes int 3, long 500, the null name as
             * length -1, then "g". Stub reads them back in that order and passes null for name.
             */
            public DownloadInfo getRecordByKey(final int id, final long time, final String name, final String group) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeLong(time);
                    data.writeString(name);
                    data.writeString(group);
                    this.remote.transact(Stub.TRANSACTION_getRecordByKey, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Request is an int then a long; the reply uses the same marker handling as
             * getLastRecord.
             */
            public DownloadInfo getLastRecordByTime(final int downloadId, final long downloadTime) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeLong(downloadTime);
                    this.remote.transact(Stub.TRANSACTION_getLastRecordByTime, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public DownloadInfo getRecordById(final int id) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    this.remote.transact(Stub.TRANSACTION_getRecordById, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            
            public DownloadInfo getLastRecord(final int downloadId) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    this.remote.transact(Stub.TRANSACTION_getLastRecord, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            

            /**
             * Request is an int then a long; the reply follows the marker rule before CREATOR is
             * called.
             */
            public DownloadInfo findRecordByTime(final int downloadId, final long downloadTime) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeLong(downloadTime);
                    this.remote.transact(Stub.TRANSACTION_findRecordByTime, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends one int and reads one back; the reply must hold the header and then the result
             * int.
             */
            public boolean checkRecord(final int downloadId) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    this.remote.transact(Stub.TRANSACTION_checkRecord, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token. Because transact blocks, flush has returned on the service
             * side before this method returns.
             */
            public void flush() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_flush, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            /**
             * Reads the int result after the header, with nonzero meaning true, as in checkRecord.
             */
            public boolean deleteRecord(final int downloadId) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    this.remote.transact(Stub.TRANSACTION_deleteRecord, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public DownloadInfo findRecord(final int downloadId) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    this.remote.transact(Stub.TRANSACTION_findRecord, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public DownloadInfo peekRecord(final int downloadId) throws RemoteException {
                DownloadInfo result = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(downloadId);
                    this.remote.transact(Stub.TRANSACTION_peekRecord, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends nothing beyond the token and reads the header, then the boolean int.
             */
            public boolean isReady() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_isReady, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public boolean isAvailable() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_isAvailable, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The reply is rebuilt with CacheSegment.CREATOR; using DownloadInfo.CREATOR here
             * would misread every segment.
             */
            public List<CacheSegment> querySegments(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    remote.transact(TRANSACTION_querySegments, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(CacheSegment.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            
            /**
             * Same layout as replaceSegments; only the transaction code differs.
             */
            @Override
            public void insertSegments(int id, List<CacheSegment> segmentList) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeTypedList(segmentList);
                    this.remote.transact(Stub.TRANSACTION_insertSegments, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Rethrows a checked exception from a method that does not declare it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // At the call in clearAll, T is inferred as RuntimeException, so the compiler asks
                // for no handler. The cast is erased at runtime, so the original RemoteException
                // object is thrown with its own type.
                throw (T) thrown;
            }
        }

        /**
         * Codes 1 through 35 are each used by exactly one method. Proxy passes them to transact
         * and onTransact switches on them, so a new method needs a code not listed here. They
         * start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and sit below the codes Binder
         * reserves for itself.
         */
        static final int TRANSACTION_checkRecord = 18;
        static final int TRANSACTION_clearAll = 1;
        static final int TRANSACTION_deleteRecord = 17;
        static final int TRANSACTION_findRecord = 28;
        static final int TRANSACTION_findRecordByTime = 27;
        static final int TRANSACTION_flush = 19;
        static final int TRANSACTION_getLastRecord = 20;
        static final int TRANSACTION_getLastRecordByTime = 26;
        static final int TRANSACTION_getRecord = 3;
        static final int TRANSACTION_getRecordById = 24;
        static final int TRANSACTION_getRecordByIdAndTime = 23;
        static final int TRANSACTION_getRecordByKey = 21;
        static final int TRANSACTION_getRecordByTime = 25;
        static final int TRANSACTION_hasRecord = 2;
        static final int TRANSACTION_insertSegment = 11;
        static final int TRANSACTION_isAvailable = 31;
        static final int TRANSACTION_isReady = 30;
        static final int TRANSACTION_peekRecord = 29;
        static final int TRANSACTION_queryAllByGroup = 5;
        static final int TRANSACTION_queryAllByKey = 7;
        static final int TRANSACTION_queryAllByName = 4;
        static final int TRANSACTION_queryAllByTag = 6;
        static final int TRANSACTION_queryRecord = 15;
        static final int TRANSACTION_queryRecordByTime=22;
        static final int TRANSACTION_querySegments = 8;
        static final int TRANSACTION_registerCallback = 35;
        static final int TRANSACTION_removeRecord = 9;
        static final int TRANSACTION_replaceSegments = 34;
        static final int TRANSACTION_saveRecord = 16;
        static final int TRANSACTION_updateRecord = 32;
        static final int TRANSACTION_updateSegment = 10;
        static final int TRANSACTION_updateSize = 13;
        static final int TRANSACTION_updateStatus = 14;
        static final int TRANSACTION_updateTime = 12;
        static final int TRANSACTION_insertSegments= 33;

    }
}
