/*
 * Logs each error reported through do__5 as its error code alone, at error level with the
 * MediaUnitClientImpl tag, and keeps the client passed at construction.
 */
package app.media.client;

import android.util.Log;

import app.media.api.MediaApiClient;

class ErrorLogListener implements com.coloros.ocs.base.common.do_.char_.do__2<Void> {
    final MediaUnitClientImpl client;


    ErrorLogListener(MediaUnitClientImpl mClient) {
        this.client = mClient;
    }

    @Override
    public void do__5(MediaApiClient apiClient, int errorCode, String message) {
        Log.e("MediaUnitClientImpl", "errorCode -- " + errorCode);
    }
}
