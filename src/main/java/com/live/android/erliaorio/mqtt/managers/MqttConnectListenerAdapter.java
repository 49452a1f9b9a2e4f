/*
 * Reports the outcome of an asynchronous Paho connect in two steps. It first posts a
 * connect-success or connect-fail state through MqttManager.postMqttState, passing an empty string
 * on success and the exception message on failure. It then calls the optional ConnectListener.
 */
package com.live.android.erliaorio.mqtt.managers;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * Adapter connect callback listener.
 */
class MqttConnectListenerAdapter implements IMqttActionListener {

    final MqttManager mqttManager;
    final ConnectListener listener;

    MqttConnectListenerAdapter(MqttManager mqttManager, ConnectListener listener) {
        this.mqttManager = mqttManager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Log.i(MqttManager.TAG, "onSuccess: ");
        mqttManager.postMqttState("com.xiehou360.im.mei.mqtt.connectSuccess", "");
        if (listener != null) {
            listener.onConnectSuccess();
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Log.i(MqttManager.TAG, "onFailure: ");
        // The state is always posted before the listener runs; a null listener only skips the
        // second step.
        mqttManager.postMqttState("com.xiehou360.im.mei.mqtt.connectFail", exception.getMessage());
        if (listener != null) {
            listener.onConnectFail();
        }
    }
}
