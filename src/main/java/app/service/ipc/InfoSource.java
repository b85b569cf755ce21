/*
 * Binder interface with three calls: fetch a string, run a boolean check with a flag, and push a
 * count, an optional DownloadInfo and two strings. The Proxy packs the arguments into a Parcel in
 * declaration order and transacts synchronously; the Stub checks DESCRIPTOR, unpacks them in the
 * same order and calls the matching method. In its own process, asInterface hands back the Stub
 * itself, so local callers never parcel. A DownloadInfo goes as a 1/0 presence marker, followed by
 * the object's own writeToParcel data only when it is present.
 */
package app.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Binder form of AppInstallRecorder.
 */
public interface InfoSource extends IInterface {

    String getPackageName() throws RemoteException;
    boolean check(boolean forceRefresh) throws RemoteException;
    void update(int count, DownloadInfo info, String fileName, String mediaType) throws RemoteException;

    abstract class Stub extends Binder implements InfoSource {
        public static final String DESCRIPTOR = "app.service.ipc.InfoSource";

        /**
         * Offsets 0 to 2 follow declaration order, and any peer must use the same numbers for the
         * switch below to reach the right method.
         */
        static final int TRANSACTION_getPackageName = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_check = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_update = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static InfoSource asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof InfoSource) {
                return (InfoSource) local;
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
                case TRANSACTION_getPackageName: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getPackageName();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_check: {
                    data.enforceInterface(DESCRIPTOR);
                    // The flag arrives as an int, and any non-zero value becomes true.
                    boolean arg0 = data.readInt() != 0;
                    boolean result = check(arg0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_update: {
                    data.enforceInterface(DESCRIPTOR);
                    // Fields are read in the exact order update writes them: count, presence
                    // marker, DownloadInfo body, fileName, mediaType.
                    int arg0 = data.readInt();
                    // A non-zero marker means the object body follows and CREATOR consumes it;
                    // with 0 no body was written, so the next read is fileName.
                    DownloadInfo arg1 = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    String arg2 = data.readString();
                    String arg3 = data.readString();
                    update(arg0, arg1, arg2, arg3);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements InfoSource {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getPackageName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getPackageName, data, reply, 0);
                    reply.readException();
                    // May be null if getPackageName returned null on the Stub side.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean check(boolean forceRefresh) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // True is sent as 1 and false as 0, matching the != 0 test in onTransact.
                    data.writeInt(forceRefresh ? 1 : 0);
                    mRemote.transact(TRANSACTION_check, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void update(int count, DownloadInfo info, String fileName, String mediaType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(count);
                    // The marker lets a null info cross intact. What info.writeToParcel writes
                    // must be exactly what CREATOR reads, or fileName and mediaType are read from
                    // the wrong offset.
                    if (info != null) { data.writeInt(1); info.writeToParcel(data, 0); } else { data.writeInt(0); }
                    data.writeString(fileName);
                    data.writeString(mediaType);
                    // The call is synchronous, so update returns only after the Stub's method has
                    // finished and written its reply header.
                    mRemote.transact(TRANSACTION_update, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
