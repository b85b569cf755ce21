/*
 * Carries one call, check, across processes over Binder. It sends two longs plus a Callback and
 * returns a boolean. The callback travels as a live binder reference rather than as copied data,
 * so the receiving side gets a Callback it can call back through into the caller. asInterface
 * picks the local Stub or a Proxy, and Proxy and onTransact must keep the field order candidate,
 * timestamp, callback.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.service.remote.client.core.ipc.Callback;

/**
 * Binder form of ReturnValue.
 */
public interface NativeHandle extends IInterface {

    boolean check(long candidate, long timestamp, Callback callback) throws RemoteException;

    abstract class Stub extends Binder implements NativeHandle {
        public static final String DESCRIPTOR = "app.service.ipc.NativeHandle";

        /**
         * This is the only transaction code, and both sides must agree on it.
         */
        static final int TRANSACTION_check = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process Stub is returned directly, and anything else
         * becomes a new Proxy.
         */
        public static NativeHandle asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof NativeHandle) {
                return (NativeHandle) local;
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
                case TRANSACTION_check: {
                    data.enforceInterface(DESCRIPTOR);
                    // candidate is read before timestamp, matching Proxy's write order. Both are
                    // longs, so a swap would go unnoticed.
                    long arg0 = data.readLong();
                    long arg1 = data.readLong();
                    // The callback's binder is read and wrapped through Callback.Stub.asInterface,
                    // which gives either the caller's local object or a proxy to it.
                    Callback arg2 = Callback.Stub.asInterface(data.readStrongBinder());
                    boolean result = check(arg0, arg1, arg2);
                    reply.writeNoException();
                    // The boolean is encoded as 1 or 0 after the no-exception status.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements NativeHandle {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean check(long candidate, long timestamp, Callback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(candidate);
                    data.writeLong(timestamp);
                    // A null callback is written as a null binder. Otherwise its binder is sent so
                    // the remote side can reach it.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_check, data, reply, 0);
                    reply.readException();
                    // Any nonzero int counts as true, read only after readException has passed.
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels are recycled in finally on every exit path.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
