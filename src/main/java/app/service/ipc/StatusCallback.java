/*
 * Carries one call, isSent, across processes over Binder. It takes no arguments and returns a
 * boolean. The request Parcel holds only the interface token, and the reply holds the exception
 * status then 1 or 0. asInterface hands same-process callers the Stub itself and everyone else a
 * Proxy.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder form of StatusListener2.
 */
public interface StatusCallback extends IInterface {

    boolean isSent() throws RemoteException;

    abstract class Stub extends Binder implements StatusCallback {
        public static final String DESCRIPTOR = "app.service.ipc.StatusCallback";

        /**
         * This is the only transaction code, and it must be the same on both sides.
         */
        static final int TRANSACTION_isSent = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local Stub is returned as itself, otherwise a new Proxy
         * wraps the binder.
         */
        public static StatusCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof StatusCallback) {
                return (StatusCallback) local;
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
                case TRANSACTION_isSent: {
                    // Only the token is checked; no arguments follow it in the Parcel.
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isSent();
                    reply.writeNoException();
                    // true is sent as 1 and false as 0, after the status.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            // Unknown codes are handed to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements StatusCallback {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isSent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Nothing but the interface token is written, since isSent has no parameters.
                    mRemote.transact(TRANSACTION_isSent, data, reply, 0);
                    reply.readException();
                    // Any nonzero int is read as true, and only after readException has passed.
                    return reply.readInt() != 0;
                } finally {
                    // Recycling in finally returns both parcels to the pool even if the
                    // transaction fails.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
