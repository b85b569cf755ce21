/*
 * A binder interface in the standard AIDL layout with three yes-or-no questions about a
 * DownloadInfo. Stub receives calls in the serving process and dispatches them by transaction
 * code, while Proxy runs in the caller's process and packs each call into a Parcel. asInterface
 * chooses between them: the local object when the binder lives in this process, otherwise a Proxy.
 * Both sides must agree on the descriptor, the transaction codes and the Parcel layout, which is a
 * presence int followed by the info.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Binder form of BooleanListener: asks whether a task is ready, enabled and allowed.
 */
public interface BooleanCallback extends IInterface {

    boolean isReady(DownloadInfo info) throws RemoteException;
    boolean isEnabled(DownloadInfo info) throws RemoteException;
    boolean isAllowed(DownloadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements BooleanCallback {
        /**
         * The proxy writes this as the interface token and the stub checks it with
         * enforceInterface; a mismatch makes the stub throw SecurityException.
         */
        public static final String DESCRIPTOR = "app.service.ipc.BooleanCallback";

        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow the method order; both sides must use
         * the same numbering, so inserting a method in the middle shifts every later code.
         */
        static final int TRANSACTION_isReady = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_isEnabled = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isAllowed = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object, so an
            // in-process caller skips the Parcel entirely.
            attachInterface(this, DESCRIPTOR);
        }

        public static BooleanCallback asInterface(IBinder obj) {
            // A null binder gives a null interface rather than a Proxy.
            if (obj == null) {
                return null;
            }
            // In the same process the Stub itself comes back and calls are plain Java calls;
            // across processes queryLocalInterface returns null and a Proxy wraps the binder.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BooleanCallback) {
                return (BooleanCallback) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the system's descriptor query and is answered before any
            // token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_isReady: {
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int says whether an info follows: 0 gives null, and any other
                    // value reads a DownloadInfo.
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    boolean result = isReady(arg0);
                    // writeNoException comes first, so the Proxy's readException finds no error
                    // before it reads the result.
                    reply.writeNoException();
                    // The boolean travels as 1 or 0, and the Proxy treats any nonzero int as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    boolean result = isEnabled(arg0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isAllowed: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    boolean result = isAllowed(arg0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            // Any other code, including the system's own requests, goes to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements BooleanCallback {
            /**
             * Every call is sent through this remote binder; asBinder returns it so the same
             * binder can be passed on.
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
            public boolean isReady(DownloadInfo info) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null info is sent as a single 0, which matches the stub's presence check.
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    // Flags 0 makes this a blocking call: the calling thread waits for the remote
                    // reply.
                    mRemote.transact(TRANSACTION_isReady, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result is read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isEnabled(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    // Uses the same layout as isReady; only the transaction code differs.
                    mRemote.transact(TRANSACTION_isEnabled, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isAllowed(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_isAllowed, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
