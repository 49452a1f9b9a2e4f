/*
 * Passes a location reading to the service's callback, then stops the client so one start yields
 * one delivery.
 */
package com.live.android.erliaorio.location;

import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

class ReceiveLocationListener extends BDAbstractLocationListener {
    final LocationService service;

    ReceiveLocationListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Log.d("BLocation", "onReceiveLocation: " + bdLocation.toString());
        service.callback.onLocationReceived(bdLocation);
        // The client stops only after the callback returns, so the owner handles the reading
        // first.
        service.client.stop();
    }
}
