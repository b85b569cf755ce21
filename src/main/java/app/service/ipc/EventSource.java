/*
 * Binder interface for reading and replacing a JSON string and for fetching an int array. A Stub
 * dispatches incoming transactions to the three methods, and a Proxy issues them on a remote
 * IBinder. Each call is synchronous: the Proxy writes the interface token and any argument, waits
 * for the reply, rethrows a reported exception, then reads the result. The two sides stay in step
 * only through DESCRIPTOR, the three codes and a matching Parcel read and write order.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder form of JsonStore / LongSource.
 */
public interface EventSource extends IInterface {

    String getJson() throws RemoteException;
    void setJson(String json) throws RemoteException;
    int[] getLevels() throws RemoteException;

    abstract class Stub extends Binder implements EventSource {
        public static final String DESCRIPTOR = "app.service.ipc.EventSource";

        /**
         * A Proxy and a Stub built with different orderings would send a getJson request to
         * setJson or getLevels.
         */
        static final int TRANSACTION_getJson = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_setJson = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getLevels = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static EventSource asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds the Stub attached in the constructor only inside its own
            // process, so local callers bypass the Parcel round trip.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof EventSource) {
                return (EventSource) local;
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
                case TRANSACTION_getJson: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getJson();
                    // The no-exception header must come before the result, because the Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_setJson: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the Proxy wrote null, so setJson may receive
                    // null.
                    String arg0 = data.readString();
                    setJson(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getLevels: {
                    data.enforceInterface(DESCRIPTOR);
                    int[] result = getLevels();
                    reply.writeNoException();
                    // A null array is written with a length of -1 and comes back from
                    // createIntArray as null.
                    reply.writeIntArray(result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements EventSource {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getJson() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getJson, data, reply, 0);
                    reply.readException();
                    // Returns whatever string the Stub wrote, including null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setJson(String json) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(json);
                    mRemote.transact(TRANSACTION_setJson, data, reply, 0);
                    // Nothing follows the header for setJson, so the reply holds only the
                    // exception status.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int[] getLevels() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getLevels, data, reply, 0);
                    reply.readException();
                    // Builds a fresh array from the length-prefixed data; an empty array from
                    // getLevels arrives with length zero, not as null.
                    return reply.createIntArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
