/*
 * Ties ErliaoService's MQTT connect call to topic subscription: each success subscribes the stored
 * user's topics through MqttAppManager, and a failure is only logged.
 */
package com.live.android.erliaorio.service;

import android.util.Log;

import com.live.android.erliaorio.mqtt.managers.ConnectListener;
import com.live.android.erliaorio.mqtt.managers.MqttAppManager;

/**
 * Subscribes the signed-in user's app topics each time ErliaoService's connection succeeds.
 */
class ServiceConnectListener implements ConnectListener {
    /**
     * The uid read when the connect started; it is final, so it never follows a later sign-in.
     */
    final long uid;

    ServiceConnectListener(long uid) {
        this.uid = uid;
    }

    @Override
    public void onConnectSuccess() {
        MqttAppManager.manager().subscribeAll(uid);
    }

    @Override
    public void onConnectFail() {
        Log.d("mqtt", "ErliaoService: MQTT connect failed");
    }
}
