/*
 * Adapts Paho's publish action listener to MqttChatManager's MqttMessageCallback: success calls
 * onSuccess, and failure calls onFail with an empty string and drops the throwable.
 * MqttChatManager creates it only with a non-null callback.
 */
package com.live.android.erliaorio.mqtt.managers;

import org.eclipse.paho.client.mqttv3.IMqttToken;

import com.live.android.erliaorio.mqtt.MqttMessageCallback;

class PublishCallbackAdapter implements org.eclipse.paho.client.mqttv3.IMqttActionListener {

    final MqttChatManager chatManager;
    final MqttMessageCallback callback;

    PublishCallbackAdapter(MqttChatManager chatManager, MqttMessageCallback callback) {
        this.chatManager = chatManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(IMqttToken operationToken) {
        callback.onSuccess();
    }

    @Override
    public void onFailure(IMqttToken operationToken, Throwable throwable) {
        callback.onFail("");
    }
}
