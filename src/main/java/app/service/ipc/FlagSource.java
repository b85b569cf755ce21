/*
 * Binder interface whose one call hands a ClientService to the remote side and returns a boolean.
 * The Proxy sends the ClientService as a binder object, so the receiver can call notifyList and
 * isEnabled back on the sender's Stub.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder form of ToggleSource.
 */
public interface FlagSource extends IInterface {

    boolean accept(ClientService service) throws RemoteException;

    abstract class Stub extends Binder implements FlagSource {
        public static final String DESCRIPTOR = "app.service.ipc.FlagSource";

        /**
         * The only code; both sides must agree on it and on DESCRIPTOR.
         */
        static final int TRANSACTION_accept = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static FlagSource asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof FlagSource) {
                return (FlagSource) local;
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
                case TRANSACTION_accept: {
                    data.enforceInterface(DESCRIPTOR);
                    // Turns the received binder back into a ClientService: the receiver's own Stub
                    // if it lives in this process, a Proxy otherwise, or null when null was sent.
                    ClientService arg0 = ClientService.Stub.asInterface(data.readStrongBinder());
                    boolean result = accept(arg0);
                    reply.writeNoException();
                    // The result travels as 1 or 0, and the Proxy treats any non-zero int as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements FlagSource {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean accept(ClientService service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null service goes as a null binder, which asInterface on the far side maps
                    // back to null.
                    data.writeStrongBinder(service != null ? service.asBinder() : null);
                    mRemote.transact(TRANSACTION_accept, data, reply, 0);
                    reply.readException();
                    // Read only after readException, since the Stub writes the no-exception header
                    // first.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
