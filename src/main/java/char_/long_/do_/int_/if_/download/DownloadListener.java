/*
 * Binder interface that hands out one DownloadInfo, some counts and a set of other binder objects,
 * with the usual Stub and Proxy halves. A client turns an IBinder into a DownloadListener with
 * Stub.asInterface. Across processes every getter becomes a synchronous transact from Proxy to the
 * Stub's onTransact, which calls the implementation and writes the result back. Both halves share
 * DESCRIPTOR and the TRANSACTION_ codes, and they must write and read each argument and result in
 * the same order. Returned objects cross as binders, so calls on them reach the serving side,
 * while getInfo returns a parceled copy.
 */
package char_.long_.do_.int_.if_.download;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.service.ipc.BooleanCallback;
import app.service.ipc.EventSource;
import app.service.ipc.FlagSource;
import app.service.ipc.InfoSource;
import app.service.ipc.ItemListener;
import app.service.ipc.ItemSource;
import app.service.ipc.LongCallback;
import app.service.ipc.LongToIntMapper;
import app.service.ipc.NativeHandle;
import app.service.ipc.StatusCallback;
import app.service.ipc.StatusListener;
import app.service.ipc.TimerSource;

/**
 * A whole TaskRegistry as a binder: its task, hooks and the listeners of each channel.
 */
public interface DownloadListener extends IInterface {

    /**
     * Across processes this is a new DownloadInfo built from the reply, so changing it does not
     * touch the serving side's task.
     */
    DownloadInfo getInfo() throws RemoteException;
    LongToIntMapper getIntMapper() throws RemoteException;
    InfoSource getInfoSource() throws RemoteException;
    int getItemCount() throws RemoteException;
    /**
     * Neither the Stub nor the Proxy checks the bound; the implementation alone decides what an
     * index outside 0 to getItemCount() - 1 gives.
     */
    ItemSource getItemSource(int index) throws RemoteException;
    BooleanCallback getBooleanCallback() throws RemoteException;
    /**
     * The Stub does not validate type and passes it straight to the implementation.
     */
    ItemListener getItemListener(int type) throws RemoteException;
    StatusCallback getStatusCallback() throws RemoteException;
    TimerSource getTimerSource() throws RemoteException;
    FlagSource getFlagSource() throws RemoteException;
    LongCallback getLongCallback() throws RemoteException;
    NativeHandle getNativeHandle() throws RemoteException;
    EventSource getEventSource() throws RemoteException;
    StatusListener getStatusListener() throws RemoteException;
    /**
     * Pairs with getChannelItem: a caller can loop the index from 0 up to below this count for the
     * same type.
     */
    int getChannelItemCount(int type) throws RemoteException;
    ItemListener getChannelItem(int type, int index) throws RemoteException;

    /**
     * Server half: extend it, implement the sixteen getters and pass it out as a binder; the
     * constructor registers it under DESCRIPTOR.
     */
    abstract class Stub extends Binder implements DownloadListener {
        /**
         * Used as the interface token on every call and as the answer to INTERFACE_TRANSACTION; a
         * caller built with a different value fails the token check.
         */
        public static final String DESCRIPTOR = "char_.long_.do_.int_.if_.download.DownloadListener";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Both processes must
         * use the same numbering, so new calls go at the end rather than between existing ones.
         */
        static final int TRANSACTION_getInfo = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getIntMapper = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getInfoSource = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getItemCount = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getItemSource = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getBooleanCallback = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getItemListener = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getStatusCallback = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getTimerSource = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getFlagSource = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getLongCallback = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getNativeHandle = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getEventSource = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_getStatusListener = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getChannelItemCount = IBinder.FIRST_CALL_TRANSACTION + 14;
        /**
         * This is the highest code; any larger code other than the descriptor query falls through
         * to super.onTransact.
         */
        static final int TRANSACTION_getChannelItem = IBinder.FIRST_CALL_TRANSACTION + 15;

        /**
         * attachInterface lets asInterface in this process find the Stub through
         * queryLocalInterface and skip parceling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the Stub itself for a binder from this process, and
         * otherwise a new Proxy around the binder.
         */
        public static DownloadListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A local object registered under the same descriptor that does not implement this
            // interface fails the instanceof check, so it gets wrapped in a Proxy instead.
            if (local instanceof DownloadListener) {
                return (DownloadListener) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, so the object passed out and the one that answers
            // transactions are the same.
            return this;
        }

        /**
         * For calls from another process this runs on a binder thread of the serving process, so
         * the getters must cope with several such threads calling at once.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Descriptor query from the framework, answered with DESCRIPTOR before any per-call
            // handling.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getInfo: {
                    // enforceInterface throws SecurityException when the token the Proxy wrote
                    // does not equal DESCRIPTOR, so a mismatched caller never reaches getInfo.
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo result = getInfo();
                    // writeNoException comes first because the Proxy's readException consumes that
                    // header before the result.
                    reply.writeNoException();
                    // Nullable parcelable: a 1 marker followed by the fields, or a lone 0. The
                    // Proxy reads the marker before calling CREATOR, and writeToParcel may resolve
                    // the task id here.
                    if (result != null) { reply.writeInt(1); result.writeToParcel(reply, 0); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_getIntMapper: {
                    data.enforceInterface(DESCRIPTOR);
                    LongToIntMapper result = getIntMapper();
                    reply.writeNoException();
                    // Interfaces go back as binders rather than copies, and a null result is sent
                    // as a null binder.
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getInfoSource: {
                    data.enforceInterface(DESCRIPTOR);
                    InfoSource result = getInfoSource();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getItemCount: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = getItemCount();
                    reply.writeNoException();
                    // A plain int result after the success header, read back with readInt on the
                    // Proxy side.
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getItemSource: {
                    data.enforceInterface(DESCRIPTOR);
                    // The index comes right after the token and is the only thing the Proxy writes
                    // for this call.
                    int arg0 = data.readInt();
                    ItemSource result = getItemSource(arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getBooleanCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    BooleanCallback result = getBooleanCallback();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getItemListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // type is read the same way as getItemSource's index; this call and
                    // getChannelItem share the ItemListener result type.
                    int arg0 = data.readInt();
                    ItemListener result = getItemListener(arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getStatusCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    StatusCallback result = getStatusCallback();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getTimerSource: {
                    data.enforceInterface(DESCRIPTOR);
                    TimerSource result = getTimerSource();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getFlagSource: {
                    data.enforceInterface(DESCRIPTOR);
                    FlagSource result = getFlagSource();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getLongCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    LongCallback result = getLongCallback();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getNativeHandle: {
                    data.enforceInterface(DESCRIPTOR);
                    NativeHandle result = getNativeHandle();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getEventSource: {
                    data.enforceInterface(DESCRIPTOR);
                    EventSource result = getEventSource();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getStatusListener: {
                    data.enforceInterface(DESCRIPTOR);
                    StatusListener result = getStatusListener();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getChannelItemCount: {
                    data.enforceInterface(DESCRIPTOR);
                    int arg0 = data.readInt();
                    int result = getChannelItemCount(arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getChannelItem: {
                    data.enforceInterface(DESCRIPTOR);
                    // Two ints read in the order the Proxy wrote them, type first and then index;
                    // swapping the order on either side silently swaps their meaning.
                    int arg0 = data.readInt();
                    int arg1 = data.readInt();
                    ItemListener result = getChannelItem(arg0, arg1);
                    reply.writeNoException();
                    // A same-process caller never reaches this code, because it gets the
                    // ItemListener straight from the Stub without any binder conversion.
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
            }
            // Unknown codes go to Binder.onTransact, which covers the framework's own codes and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client half: each method packs its arguments after the interface token, sends one
         * blocking transact on mRemote, checks for a remote exception, then unpacks the result.
         */
        public static class Proxy implements DownloadListener {
            /**
             * Every transact goes to this remote binder; asBinder returns it so the Proxy can be
             * passed on as a binder.
             */
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this Proxy, so passing it on hands out the
                // original object.
                return mRemote;
            }

            @Override
            public DownloadInfo getInfo() throws RemoteException {
                // Both parcels come from the framework pool and go back to it in finally, whether
                // transact succeeds, throws or the result read fails.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 means a two-way call: the thread waits for the Stub's reply, so
                    // calling it on the main thread blocks while the other side works.
                    mRemote.transact(TRANSACTION_getInfo, data, reply, 0);
                    // Rethrows an exception the Stub side recorded in the reply in place of the
                    // success header; the result is read only after this check.
                    reply.readException();
                    // Mirrors the Stub's marker: 0 gives null, and any other value gives a new
                    // DownloadInfo built from the fields that follow.
                    return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public LongToIntMapper getIntMapper() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getIntMapper, data, reply, 0);
                    reply.readException();
                    // The reply holds only a binder; LongToIntMapper.Stub.asInterface gives the
                    // caller its typed view of it.
                    return LongToIntMapper.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public InfoSource getInfoSource() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getInfoSource, data, reply, 0);
                    reply.readException();
                    // As with the other binder results, the caller gets an InfoSource view backed
                    // by the serving side's object.
                    return InfoSource.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getItemCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getItemCount, data, reply, 0);
                    reply.readException();
                    // Read after readException, so a remote failure is thrown instead of being
                    // read as a count.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ItemSource getItemSource(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written after the token, matching the Stub's readInt for this code.
                    data.writeInt(index);
                    mRemote.transact(TRANSACTION_getItemSource, data, reply, 0);
                    reply.readException();
                    return ItemSource.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public BooleanCallback getBooleanCallback() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getBooleanCallback, data, reply, 0);
                    reply.readException();
                    return BooleanCallback.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ItemListener getItemListener(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same single-int layout as getItemSource, under its own transaction code.
                    data.writeInt(type);
                    mRemote.transact(TRANSACTION_getItemListener, data, reply, 0);
                    reply.readException();
                    return ItemListener.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public StatusCallback getStatusCallback() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getStatusCallback, data, reply, 0);
                    reply.readException();
                    return StatusCallback.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public TimerSource getTimerSource() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getTimerSource, data, reply, 0);
                    reply.readException();
                    return TimerSource.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public FlagSource getFlagSource() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getFlagSource, data, reply, 0);
                    reply.readException();
                    // Calls made on the returned FlagSource go back to the serving process, each
                    // as its own transaction.
                    return FlagSource.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public LongCallback getLongCallback() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getLongCallback, data, reply, 0);
                    reply.readException();
                    return LongCallback.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public NativeHandle getNativeHandle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getNativeHandle, data, reply, 0);
                    reply.readException();
                    return NativeHandle.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EventSource getEventSource() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getEventSource, data, reply, 0);
                    reply.readException();
                    // Each getter is its own round trip, so a caller that needs several objects
                    // pays one transact per getter.
                    return EventSource.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public StatusListener getStatusListener() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getStatusListener, data, reply, 0);
                    reply.readException();
                    return StatusListener.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getChannelItemCount(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    mRemote.transact(TRANSACTION_getChannelItemCount, data, reply, 0);
                    reply.readException();
                    // Nothing ties this count to a later getChannelItem call; they are two
                    // separate transactions against the serving side.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ItemListener getChannelItem(int type, int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // type then index, the order in which the Stub's case for
                    // TRANSACTION_getChannelItem reads them.
                    data.writeInt(type);
                    data.writeInt(index);
                    mRemote.transact(TRANSACTION_getChannelItem, data, reply, 0);
                    reply.readException();
                    // Same ItemListener conversion as getItemListener, so both calls give the
                    // caller the same kind of object.
                    return ItemListener.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
