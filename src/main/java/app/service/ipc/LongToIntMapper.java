/*
 * Carries one call, rateOf, across processes over Binder: one long goes out and one int comes
 * back. A service subclasses Stub and implements rateOf; a client gets either the local Stub or a
 * Proxy from asInterface. The Parcel layout is the interface token, then the long, and the reply
 * is the exception status followed by the int.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder form of IntResultSource.
 */
public interface LongToIntMapper extends IInterface {

    int rateOf(long value) throws RemoteException;

    abstract class Stub extends Binder implements LongToIntMapper {
        public static final String DESCRIPTOR = "app.service.ipc.LongToIntMapper";

        /**
         * This is the sole transaction code, and both processes must agree on it.
         */
        static final int TRANSACTION_rateOf = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process Stub is used directly, and anything else is
         * wrapped in a new Proxy.
         */
        public static LongToIntMapper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof LongToIntMapper) {
                return (LongToIntMapper) local;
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
                case TRANSACTION_rateOf: {
                    data.enforceInterface(DESCRIPTOR);
                    // The long is read right after the token, mirroring Proxy's single writeLong.
                    long arg0 = data.readLong();
                    int result = rateOf(arg0);
                    // The status is written before the result so Proxy's readException and readInt
                    // line up.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
            }
            // Unrecognised codes go to Binder's default onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements LongToIntMapper {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int rateOf(long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(value);
                    mRemote.transact(TRANSACTION_rateOf, data, reply, 0);
                    reply.readException();
                    // The int is read only after readException has confirmed the remote call did
                    // not fail.
                    return reply.readInt();
                } finally {
                    // Both parcels are recycled in finally, even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
