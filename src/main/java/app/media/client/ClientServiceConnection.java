/*
 * Tracks the binding to the media service: connecting wraps the binder, stores it in the client's
 * shared service field and registers the client, while disconnecting clears that field.
 */
package app.media.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

class ClientServiceConnection implements ServiceConnection {
    final MediaUnitClientImpl client;

    ClientServiceConnection(MediaUnitClientImpl mClient) {
        this.client = mClient;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.client.service = MediaUnitService.Stub.asInterface(service);
        try {
            // A RemoteException here is only logged, and the service reference stays stored
            // anyway.
            this.client.service.registerClient(this.client.token, this.client.context.getPackageName());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.client.service = null;
    }


}
