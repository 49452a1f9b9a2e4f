/*
 * Forwards the result of a Paho unsubscribe to an optional ModuleManager.ActionCallback, tagged as
 * Action.UNSUBSCRIBE; when the callback is null, both outcomes do nothing.
 */
package com.live.android.erliaorio.mqtt.managers;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class UnsubscribeCallbackAdapter implements IMqttActionListener {

    final MqttManager mqttManager;
    final ModuleManager.ActionCallback callback;

    UnsubscribeCallbackAdapter(MqttManager mqttManager, ModuleManager.ActionCallback callback) {
        this.mqttManager = mqttManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        if (callback != null) {
            callback.onSuccess(ModuleManager.Action.UNSUBSCRIBE);
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        if (callback != null) {
            // Wrapping the Throwable in a new Exception hands the callback an Exception whose
            // cause is the original failure.
            callback.onFail(ModuleManager.Action.UNSUBSCRIBE, new Exception(exception));
        }
    }
}
