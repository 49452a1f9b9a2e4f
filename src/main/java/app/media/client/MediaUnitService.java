/*
 * Binder interface for registering a client, as a token plus package name, with a remote media
 * service and unregistering it by package name alone. Stub.asInterface gives null for a null
 * binder and the in-process object when the binder has one. Otherwise it gives a Proxy that
 * parcels each call, sends it by transaction code and reads back an exception status and an int
 * result. A Proxy falls back to a shared default implementation when the remote side leaves the
 * code unhandled.
 */
package app.media.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MediaUnitService extends IInterface {
    int registerClient(IBinder binder, String packageName) throws RemoteException;

    int unregisterClient(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements MediaUnitService {

        public static MediaUnitService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                // A non-null match under this token means the service lives in this process and is
                // called directly, with no parceling.
                IInterface mine = iBinder.queryLocalInterface("com.coloros.ocs.mediaunit.IKaraokeService");
                if (mine != null && mine instanceof MediaUnitService) {
                    return (MediaUnitService)mine;
                } else {
                    return new Proxy(iBinder);
                }
            }
        }

        public static MediaUnitService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        private static class Proxy implements MediaUnitService {
            private IBinder remote;
            /**
             * Static fallback shared by all Proxy instances.
             */
            public static MediaUnitService defaultImpl;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int registerClient(IBinder binder, String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    // Written first so the receiver can check that the call targets this
                    // interface; the argument order after it must match the order the service
                    // reads.
                    data.writeInterfaceToken("com.coloros.ocs.mediaunit.IKaraokeService");
                    data.writeStrongBinder(binder);
                    data.writeString(packageName);
                    // Code 1 selects registerClient remotely. readException rethrows any exception
                    // the service reported before the int result is read.
                    if (this.remote.transact(1, data, reply, 0) || MediaUnitService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    // Transaction not handled: fall back to the default implementation.
                    result = MediaUnitService.Stub.getDefaultImpl().registerClient(binder, packageName);
                } finally {
                    // Runs on every path, including the early return above and a thrown
                    // RemoteException.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int unregisterClient(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.coloros.ocs.mediaunit.IKaraokeService");
                    data.writeString(packageName);
                    // Code 2 selects unregisterClient; the package name is the only thing
                    // identifying the client.
                    if (this.remote.transact(2, data, reply, 0) || MediaUnitService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    // Transaction not handled: fall back to the default implementation.
                    result = MediaUnitService.Stub.getDefaultImpl().unregisterClient(packageName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
