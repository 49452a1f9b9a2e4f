/*
 * Forwards the result of a Paho subscribe to an optional ModuleManager.ActionCallback, tagged as
 * Action.SUBSCRIBE; when the callback is null, both outcomes do nothing.
 */
package com.live.android.erliaorio.mqtt.managers;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class SubscribeCallbackAdapter implements IMqttActionListener {

    final MqttManager mqttManager;
    final ModuleManager.ActionCallback callback;

    SubscribeCallbackAdapter(MqttManager mqttManager, ModuleManager.ActionCallback callback) {
        this.mqttManager = mqttManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        if (callback != null) {
            callback.onSuccess(ModuleManager.Action.SUBSCRIBE);
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        if (callback != null) {
            // The Throwable is wrapped in a new Exception, so the callback receives an Exception
            // that carries the original as its cause.
            callback.onFail(ModuleManager.Action.SUBSCRIBE, new Exception(exception));
        }
    }
}
