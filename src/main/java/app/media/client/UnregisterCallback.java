/*
 * Unregistration callback that tells the bound service to drop this package. With no service
 * reference it does nothing, and it neither unbinds nor clears the reference.
 */
package app.media.client;

import android.os.RemoteException;

import app.media.api.MediaApiClient;

class UnregisterCallback implements com.coloros.ocs.base.common.do_.char_.if__2<Void> {
    final MediaUnitClientImpl client;


    UnregisterCallback(MediaUnitClientImpl mClient) {
        this.client = mClient;
    }

    @Override
    public void do__5(MediaApiClient<Void> apiClient) {
        if (this.client.service != null) {
            try {
                // Errors are only logged.
                this.client.service.unregisterClient(this.client.context.getPackageName());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }
}
