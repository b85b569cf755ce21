/*
 * Carries one call, queryLong, across processes over Binder: two ints go out and one long comes
 * back. asInterface returns the local object when the binder is in the same process and a Proxy
 * otherwise. Proxy writes the token, then type, then amount. Stub.onTransact reads them back in
 * that order, calls queryLong, and writes the long after the no-exception status.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder form of LongResultSource.
 */
public interface LongCallback extends IInterface {

    long queryLong(int type, int amount) throws RemoteException;

    abstract class Stub extends Binder implements LongCallback {
        public static final String DESCRIPTOR = "app.service.ipc.LongCallback";

        /**
         * This is the only code. It must match on both sides, or onTransact passes the call to
         * Binder's default handling.
         */
        static final int TRANSACTION_queryLong = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, and a same-process Stub is returned as itself, found through
         * the DESCRIPTOR registered in the constructor.
         */
        public static LongCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof LongCallback) {
                return (LongCallback) local;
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
                case TRANSACTION_queryLong: {
                    data.enforceInterface(DESCRIPTOR);
                    // Both arguments are ints, so swapping the read order here or the write order
                    // in Proxy would silently swap type and amount rather than fail.
                    int arg0 = data.readInt();
                    int arg1 = data.readInt();
                    long result = queryLong(arg0, arg1);
                    // The status must come before the long, because Proxy calls readException
                    // first and only then readLong.
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements LongCallback {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public long queryLong(int type, int amount) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    data.writeInt(amount);
                    mRemote.transact(TRANSACTION_queryLong, data, reply, 0);
                    reply.readException();
                    // The long is read only after readException, so a remote exception surfaces as
                    // a throw rather than as a bogus value.
                    return reply.readLong();
                } finally {
                    // Recycling in finally returns both parcels to the pool on every path,
                    // including when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
