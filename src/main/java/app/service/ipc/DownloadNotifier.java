/*
 * Binder interface carrying one call, a pair of ints, from a Proxy holder to the process that
 * extends Stub. The Proxy writes the interface token, code and id, then blocks on a synchronous
 * transact. The Stub checks the token, reads the two ints in the same order and calls
 * notifyResult.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder form of ResultCallback: a global (code, id) result notification.
 */
public interface DownloadNotifier extends IInterface {

    void notifyResult(int code, int id) throws RemoteException;

    abstract class Stub extends Binder implements DownloadNotifier {
        public static final String DESCRIPTOR = "app.service.ipc.DownloadNotifier";

        /**
         * The only transaction code; both the Stub's switch and the Proxy's transact depend on it.
         */
        static final int TRANSACTION_notifyResult = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null and a same-process Stub is returned as is; anything else is
         * wrapped in a new Proxy on each call.
         */
        public static DownloadNotifier asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DownloadNotifier) {
                return (DownloadNotifier) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_notifyResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read order must mirror the Proxy's writes, code first and then id; swapping
                    // either side swaps the values silently.
                    int arg0 = data.readInt();
                    int arg1 = data.readInt();
                    notifyResult(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements DownloadNotifier {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void notifyResult(int code, int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    data.writeInt(id);
                    // Flags 0 makes the call synchronous, so the caller waits until notifyResult
                    // returns in the other process.
                    mRemote.transact(TRANSACTION_notifyResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
