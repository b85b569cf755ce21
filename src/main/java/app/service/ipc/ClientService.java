/*
 * Binder interface with two parts. A process extends Stub to receive a string list and answer an
 * enabled flag. Callers use Proxy, which turns the same calls into synchronous transactions on a
 * remote IBinder. The Proxy writes each Parcel field by field and the Stub reads it back in the
 * same order, so both sides must share DESCRIPTOR, the codes and that order.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;

/**
 * Binder form of ClientCallback.
 */
public interface ClientService extends IInterface {

    void notifyList(List<String> items) throws RemoteException;
    boolean isEnabled() throws RemoteException;

    abstract class Stub extends Binder implements ClientService {
        /**
         * Every Proxy call writes this as the interface token, and enforceInterface in onTransact
         * checks it; a mismatch throws instead of dispatching.
         */
        public static final String DESCRIPTOR = "app.service.ipc.ClientService";

        /**
         * Codes are positional from FIRST_CALL_TRANSACTION, so renumbering breaks any peer built
         * against the old numbering.
         */
        static final int TRANSACTION_notifyList = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_isEnabled = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ClientService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // When the binder is local, this returns the Stub that the constructor registered with
            // attachInterface, so same-process calls skip parceling.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ClientService) {
                return (ClientService) local;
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
                case TRANSACTION_notifyList: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null list written by the Proxy comes back here as null, not as an empty
                    // list.
                    List<String> arg0 = data.createStringArrayList();
                    notifyList(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isEnabled();
                    reply.writeNoException();
                    // Booleans cross as an int, 1 or 0, and the Proxy reads any non-zero value as
                    // true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            // Unknown codes fall through to Binder, which answers its own system codes and returns
            // false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ClientService {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void notifyList(List<String> items) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(items);
                    mRemote.transact(TRANSACTION_notifyList, data, reply, 0);
                    // Reads the header written by writeNoException; if the remote side reported an
                    // exception instead, it is rethrown here.
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isEnabled, data, reply, 0);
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
