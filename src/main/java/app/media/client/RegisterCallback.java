/*
 * Registration callback that registers the token and package name directly when the client already
 * holds a service reference, and otherwise starts binding.
 */
package app.media.client;

import android.os.RemoteException;

import app.media.api.MediaApiClient;

class RegisterCallback implements com.coloros.ocs.base.common.do_.char_.if__2<Void> {
    final MediaUnitClientImpl client;


    RegisterCallback(MediaUnitClientImpl mClient) {
        this.client = mClient;
    }

    @Override
    public void do__5(MediaApiClient<Void> apiClient) {
        if (this.client.service == null) {
            // Not connected yet; registration happens once the service is bound.
            this.client.bindService();
        } else {
            try {
                // A RemoteException is only logged, and registration is not retried.
                this.client.service.registerClient(this.client.token, this.client.context.getPackageName());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }
}
