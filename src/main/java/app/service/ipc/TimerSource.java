/*
 * Carries one void call, dispatch, across processes over Binder. Its arguments are an optional
 * DownloadInfo, an optional RequestCallback and an int type. Each optional value is preceded by a
 * presence flag, so either may be null. The transact uses flags 0, so the caller blocks until the
 * remote dispatch returns and sees any exception it reports. asInterface chooses the local Stub or
 * a Proxy.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import app.service.remote.client.core.error.RequestCallback;

/**
 * Binder form of TimerCallback.
 */
public interface TimerSource extends IInterface {

    void dispatch(DownloadInfo info, RequestCallback error, int type) throws RemoteException;

    abstract class Stub extends Binder implements TimerSource {
        public static final String DESCRIPTOR = "app.service.ipc.TimerSource";

        /**
         * This is the only transaction code, and both processes must agree on it.
         */
        static final int TRANSACTION_dispatch = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process Stub is returned as itself, otherwise a new
         * Proxy is made.
         */
        public static TimerSource asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof TimerSource) {
                return (TimerSource) local;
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
                case TRANSACTION_dispatch: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the DownloadInfo presence flag and body, which must come first to
                    // match Proxy's write order.
                    DownloadInfo arg0 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // Reads the RequestCallback with its own presence flag. A null here does not
                    // affect the DownloadInfo read before it.
                    RequestCallback arg1 = data.readInt() != 0 ? RequestCallback.CREATOR.createFromParcel(data) : null;
                    // type is read last, after both optional bodies. Reading it earlier would
                    // consume a flag or body bytes instead.
                    int arg2 = data.readInt();
                    dispatch(arg0, arg1, arg2);
                    // Even with no return value, the status is written so Proxy's readException
                    // can rethrow a remote failure.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements TimerSource {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void dispatch(DownloadInfo info, RequestCallback error, int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 1 plus the body for a non-null DownloadInfo, flag 0 alone for null.
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    // RequestCallback is encoded the same way, with its own independent flag.
                    if (error != null) { data.writeInt(1); error.writeToParcel(data, 0); } else { data.writeInt(0); }
                    data.writeInt(type);
                    // Flags 0 makes this a blocking call that waits for the reply, which is why
                    // readException follows.
                    mRemote.transact(TRANSACTION_dispatch, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
