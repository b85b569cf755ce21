/*
 * Binder interface with one call, invoke, plus its Stub and Proxy halves. A caller gets a Callback
 * through Stub.asInterface. In the same process that is the Stub itself, and invoke runs directly.
 * Across processes a Proxy writes the descriptor token, transacts TRANSACTION_invoke and waits,
 * while the Stub's onTransact checks the token, runs invoke and writes an empty success reply.
 */
package app.service.remote.client.core.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder form of Listener.
 */
public interface Callback extends IInterface {

    void invoke() throws RemoteException;

    abstract class Stub extends Binder implements Callback {
        public static final String DESCRIPTOR = "app.service.remote.client.core.ipc.Callback";

        static final int TRANSACTION_invoke = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static Callback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null local object means the binder lives in this process, so the call can skip
            // parceling.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof Callback) {
                return (Callback) local;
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
                case TRANSACTION_invoke: {
                    // Throws SecurityException when the caller's token differs from DESCRIPTOR,
                    // before invoke can run.
                    data.enforceInterface(DESCRIPTOR);
                    invoke();
                    // Proxy.invoke calls readException on this reply, so the success header must
                    // be written.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements Callback {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void invoke() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous: the thread blocks until the remote
                    // invoke returns.
                    mRemote.transact(TRANSACTION_invoke, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
