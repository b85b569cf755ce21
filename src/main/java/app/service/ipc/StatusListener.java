/*
 * Carries resolveUri across processes over Binder. Two strings, a file name and a media type, go
 * out, and an optional Uri comes back. Proxy writes the token and both strings in order.
 * Stub.onTransact reads them back, calls resolveUri, and writes a presence flag followed by the
 * Uri only when the result is non-null. Proxy then reads that flag to return either a rebuilt Uri
 * or null.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.net.Uri;

/**
 * Binder form of NotificationConfig: resolves the Uri of a downloaded file.
 */
public interface StatusListener extends IInterface {

    Uri resolveUri(String fileName, String mediaType) throws RemoteException;

    abstract class Stub extends Binder implements StatusListener {
        public static final String DESCRIPTOR = "app.service.ipc.StatusListener";

        /**
         * This is the sole transaction code, shared by both sides.
         */
        static final int TRANSACTION_resolveUri = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process Stub is returned directly, and anything else
         * gets a new Proxy.
         */
        public static StatusListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof StatusListener) {
                return (StatusListener) local;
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
                case TRANSACTION_resolveUri: {
                    data.enforceInterface(DESCRIPTOR);
                    // fileName is read before mediaType, matching Proxy. Both are strings, so a
                    // reversed order would silently swap them. Parcel strings may be null, and a
                    // null written on one side reads back as null.
                    String arg0 = data.readString();
                    String arg1 = data.readString();
                    Uri result = resolveUri(arg0, arg1);
                    reply.writeNoException();
                    // A null result is sent as flag 0 with no body. Otherwise flag 1 is followed
                    // by the Uri, so the reader knows whether a Uri follows.
                    if (result != null) { reply.writeInt(1); result.writeToParcel(reply, 0); } else { reply.writeInt(0); }
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements StatusListener {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public Uri resolveUri(String fileName, String mediaType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(fileName);
                    data.writeString(mediaType);
                    mRemote.transact(TRANSACTION_resolveUri, data, reply, 0);
                    reply.readException();
                    // Flag 0 returns null. Any other flag rebuilds the Uri with Uri.CREATOR from
                    // the rest of the reply.
                    return reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels are recycled in finally on every path.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
