/*
 * Defines a binder interface with one call that passes a Bundle to another process.
 * McsSdkServiceStub.asInterface hands back a local object when one exists in this process, and
 * otherwise wraps the IBinder in a proxy. The proxy marshals the bundle into transaction 1 and
 * reads back any remote exception. When the transaction reports it was not handled, a process-wide
 * default implementation, if set, receives the bundle instead.
 */
package app.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {
    void sendBundle(Bundle bundle) throws RemoteException;

    public abstract static class McsSdkServiceStub extends Binder implements McsSdkService {
        private static class McsSdkServiceProxy implements McsSdkService {
            /**
             * Binder of the remote side; every call of this proxy is sent through it, and asBinder
             * returns it.
             */
            private IBinder remote;
            /**
             * Process-wide fallback read by getDefaultImpl; it starts as null.
             */
            public static McsSdkService defaultImpl;

            McsSdkServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    if (bundle != null) {
                        // Flag 1 means a bundle follows, so a null bundle travels as the flag 0
                        // alone.
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean transacted;
                    transacted = this.remote.transact(1, data, reply, 0);

                    // Fall back to the default implementation when the remote call was not handled
                    if (!transacted && McsSdkService.McsSdkServiceStub.getDefaultImpl() != null) {
                        McsSdkService.McsSdkServiceStub.getDefaultImpl().sendBundle(bundle);
                    } else {
                        // Rethrows an exception that the remote side wrote into the reply; a clean
                        // reply returns normally.
                        reply.readException();
                    }
                } finally {
                    // Both parcels come from the shared pool and go back to it even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }

            }
        }
        
        public static McsSdkService getDefaultImpl() {
            return McsSdkServiceStub.McsSdkServiceProxy.defaultImpl;
        }

        public static McsSdkService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                // In the same process the binder yields its local object, so calls skip
                // marshalling; across processes this is null and a proxy is built.
                IInterface iIf = iBinder.queryLocalInterface("com.mcs.aidl.IMcsSdkService");
                if (iIf != null && iIf instanceof McsSdkService ) {
                    return (McsSdkService) iIf ;
                } else {
                    return new McsSdkServiceStub.McsSdkServiceProxy(iBinder);
                }
            }
        }


    }

}
