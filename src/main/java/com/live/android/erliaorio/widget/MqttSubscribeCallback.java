/*
 * Result callback for the subscribe call made by MqttConnectListener. Both outcomes only log the
 * action under the tag mqtt1, and a failure also logs the exception.
 */
package com.live.android.erliaorio.widget;

import android.util.Log;

import com.live.android.erliaorio.mqtt.managers.ModuleManager;

class MqttSubscribeCallback implements ModuleManager.ActionCallback {
    final MqttConnectListener connectListener;

    MqttSubscribeCallback(MqttConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    @Override
    public void onFail(ModuleManager.Action action, Exception e) {
        // action and e are both dereferenced to build the log text, so neither may be null.
        Log.d("mqtt1", "onFail: " + action.toString() + " exception: " + e.toString());
    }

    @Override
    public void onSuccess(ModuleManager.Action action) {
        Log.d("mqtt1", "onSuccess: " + action.toString());
    }
}
