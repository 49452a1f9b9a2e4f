package com.live.android.erliaorio.mqtt.managers;

/**
 * Told once whether MqttManager.connect reached the broker.
 */
public interface ConnectListener {

    void onConnectSuccess();

    void onConnectFail();
}
