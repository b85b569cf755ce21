/*
 * Carries two calls, handle and canHandle, each taking one DownloadInfo, across processes over
 * Binder. A service subclasses Stub and implements both methods; a client turns an IBinder into an
 * ItemSource with asInterface. If the binder lives in the caller's own process, calls go straight
 * to that object. Otherwise Proxy writes an interface token and the argument into a Parcel and
 * transacts by code, and Stub.onTransact checks the token, rebuilds the argument and calls the
 * real method. Both sides must agree on the codes and on the order values are written and read.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Binder form of RequestHandler.
 */
public interface ItemSource extends IInterface {

    void handle(DownloadInfo info) throws RemoteException;
    boolean canHandle(DownloadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements ItemSource {
        public static final String DESCRIPTOR = "app.service.ipc.ItemSource";

        /**
         * Codes are fixed offsets from FIRST_CALL_TRANSACTION, so renumbering one changes the wire
         * contract and both processes must use the same values.
         */
        static final int TRANSACTION_handle = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_canHandle = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it, so same-process callers skip the Parcel round trip.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local object when it already is an ItemSource.
         * Otherwise it returns a fresh Proxy on every call.
         */
        public static ItemSource asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ItemSource) {
                return (ItemSource) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // A descriptor query is answered with the DESCRIPTOR string, so the other side can
            // confirm which interface this binder speaks.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_handle: {
                    // Rejects a Parcel whose leading token is not DESCRIPTOR before any argument
                    // is read.
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is a presence flag. 0 means the caller passed null; any
                    // other value means a DownloadInfo body follows, matching Proxy's writeInt(1)
                    // or writeInt(0).
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    handle(arg0);
                    // The status is written first because Proxy calls readException before reading
                    // anything else.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_canHandle: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    boolean result = canHandle(arg0);
                    reply.writeNoException();
                    // The boolean travels as the int 1 or 0, and Proxy treats any nonzero value as
                    // true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            // Codes this interface does not define fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ItemSource {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void handle(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_handle, data, reply, 0);
                    // If the remote side reported an exception, readException rethrows it here
                    // before any result is read.
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws. They must not be touched after this.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean canHandle(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(TRANSACTION_canHandle, data, reply, 0);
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
