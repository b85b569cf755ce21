/*
 * Binder interface carrying one task listener's events between processes. It has an int id query
 * and twelve event calls, each given a DownloadInfo; onResumed, onFailed and onMoved also take a
 * RequestCallback. The listener's process extends Stub, whose onTransact verifies DESCRIPTOR,
 * rebuilds the arguments and calls the matching method. The other side calls a Proxy, which packs
 * the arguments and transacts synchronously, so every event blocks the sender until the listener
 * returns. asInterface skips the Proxy when the binder lives in the same process.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import app.download.service.remote.ipc.request.RequestCallback;

/**
 * Binder form of a task listener (ChunkConfig / ItemCallback) on one channel.
 */
public interface ItemListener extends IInterface {

    int getId() throws RemoteException;
    void onAdded(DownloadInfo info) throws RemoteException;
    void onRemoved(DownloadInfo info) throws RemoteException;
    void onChanged(DownloadInfo info) throws RemoteException;
    void onPaused(DownloadInfo info) throws RemoteException;
    void onResumed(DownloadInfo info, RequestCallback error) throws RemoteException;
    void onFinished(DownloadInfo info) throws RemoteException;
    void onFailed(DownloadInfo info, RequestCallback error) throws RemoteException;
    void onMoved(DownloadInfo info, RequestCallback error) throws RemoteException;
    void onWaiting(DownloadInfo info) throws RemoteException;
    void onError(DownloadInfo info) throws RemoteException;
    void onCancelled(DownloadInfo info) throws RemoteException;
    void onRetry(DownloadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements ItemListener {
        /**
         * Every Proxy method sends this as the interface token, and each case of onTransact checks
         * it first.
         */
        public static final String DESCRIPTOR = "app.service.ipc.ItemListener";

        /**
         * Thirteen codes run from FIRST_CALL_TRANSACTION + 0 to + 12 in declaration order, with
         * getId first and onRetry last. A method added at the end takes + 13 and leaves the
         * existing codes, and peers built with them, unaffected. Inserting one in the middle
         * shifts every later code.
         */
        static final int TRANSACTION_getId = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onAdded = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onRemoved = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onChanged = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onPaused = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onResumed = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onFinished = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onFailed = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onMoved = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_onWaiting = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_onCancelled = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_onRetry = IBinder.FIRST_CALL_TRANSACTION + 12;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns
            // this Stub.
            attachInterface(this, DESCRIPTOR);
        }

        public static ItemListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only when obj is a Stub in this process. Calls then go straight to its
            // methods with no Parcel copy of DownloadInfo, so the listener receives the caller's
            // own object.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ItemListener) {
                return (ItemListener) local;
            }
            // A new Proxy is made on every call; two Proxies for the same binder are distinct
            // objects but reach the same listener.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Handles the framework's descriptor query before the switch, without an interface
            // token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getId: {
                    data.enforceInterface(DESCRIPTOR);
                    // There are no arguments to read; only the token was sent.
                    int result = getId();
                    reply.writeNoException();
                    // Written after the no-exception header, which the Proxy's readException
                    // consumes before readInt.
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_onAdded: {
                    data.enforceInterface(DESCRIPTOR);
                    // The presence marker comes first: a non-zero int means a DownloadInfo body
                    // follows and CREATOR reads it, while zero means null and nothing more is in
                    // the Parcel.
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // For a remote caller this runs on one of this process's binder threads, so
                    // listener methods that touch shared state need their own locking.
                    onAdded(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRemoved: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // A null arg0 is passed through unchanged, so listener methods must accept a
                    // null DownloadInfo.
                    onRemoved(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // Each call builds a new DownloadInfo from the Parcel, so changes the listener
                    // makes to it never reach the sender's object.
                    onChanged(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPaused: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onPaused(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onResumed: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // The RequestCallback is read only after the DownloadInfo body has been fully
                    // consumed; its own marker decides whether RequestCallback.CREATOR runs or
                    // null is passed.
                    RequestCallback arg1 = data.readInt() != 0 ? RequestCallback.CREATOR.createFromParcel(data) : null;
                    onResumed(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFinished: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onFinished(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailed: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // Same two-marker layout as onResumed; the order, info then error, must match
                    // the Proxy exactly.
                    RequestCallback arg1 = data.readInt() != 0 ? RequestCallback.CREATOR.createFromParcel(data) : null;
                    onFailed(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMoved: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // onMoved shares this layout, and either argument can reach the listener as
                    // null.
                    RequestCallback arg1 = data.readInt() != 0 ? RequestCallback.CREATOR.createFromParcel(data) : null;
                    onMoved(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onWaiting: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onWaiting(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onError(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCancelled: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onCancelled(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRetry: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // onRetry has the last code; anything above it reaches super.onTransact below.
                    onRetry(arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not matched here go to Binder, which handles its own system codes and
            // otherwise returns false, so the sender's transact returns false.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Holds no state besides the final binder and obtains fresh Parcels per call, so calls
         * from different threads share nothing but mRemote.
         */
        public static class Proxy implements ItemListener {
            /**
             * Every call targets this remote binder; asBinder returns it so the Proxy can be
             * passed on or compared.
             */
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getId() throws RemoteException {
                // Obtained per call and recycled in finally, so no Parcel outlives the call.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getId, data, reply, 0);
                    reply.readException();
                    // The id that the Stub's getId returned, read after readException has passed
                    // the status header.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onAdded(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes a 1 marker and then the object's writeToParcel data, or only a 0
                    // marker for null; the Stub mirrors this in onTransact.
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    // Flags 0 makes the transaction synchronous: this thread waits until the
                    // listener's onAdded returns, or until its process dies, which surfaces as a
                    // RemoteException.
                    mRemote.transact(TRANSACTION_onAdded, data, reply, 0);
                    // Consumes the status header; an exception reported by the remote side is
                    // rethrown here, since these void methods return nothing else.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRemoved(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onRemoved, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onChanged(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as onAdded; only the transaction code differs.
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPaused(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onPaused, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onResumed(DownloadInfo info, RequestCallback error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    // The error follows the info and uses its own marker, so a null error with a
                    // non-null info, or the reverse, both survive the trip.
                    if (error != null) { data.writeInt(1); error.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onResumed, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFinished(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onFinished, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailed(DownloadInfo info, RequestCallback error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    // Written after info, matching the order in which the Stub reads them.
                    if (error != null) { data.writeInt(1); error.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onFailed, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onMoved(DownloadInfo info, RequestCallback error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    if (error != null) { data.writeInt(1); error.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onMoved, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onWaiting(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    // As with every event here, a failed transact throws RemoteException out to
                    // the caller after the finally block has recycled both Parcels.
                    mRemote.transact(TRANSACTION_onWaiting, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCancelled(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // For any void event, nothing is read back beyond the status header.
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onCancelled, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRetry(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_onRetry, data, reply, 0);
                    reply.readException();
                } finally {
                    // Each Parcel must be recycled exactly once and not touched afterwards; the
                    // finally block guarantees that on every path.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
