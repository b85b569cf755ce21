/*
 * Defines a binder interface that has no methods. Stub attaches itself under DESCRIPTOR when it is
 * built, so asInterface returns the local object when given a binder from the same process. A
 * binder from any other process is wrapped in a Proxy, which only keeps the remote binder.
 * onTransact answers the interface-descriptor query itself and hands every other code to Binder.
 */
package downloader.db;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback registered with the record store (ISqlDownloadCacheAidl.registerCallback); no calls are made on it.
 */
public interface Callback extends IInterface {


    abstract class Stub extends Binder implements Callback {
        /**
         * Both ends must use the same string: asInterface looks the local object up by it, and
         * INTERFACE_TRANSACTION replies with it.
         */
        public static final String DESCRIPTOR = "downloader.db.Callback";


        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static Callback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds the attached object only in the process where this Stub
            // was built; a null binder was already turned into a null result above, never a Proxy.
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
            // The switch has no cases, so every code other than INTERFACE_TRANSACTION falls
            // through to Binder.onTransact.
            switch (code) {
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
        }
    }
}
