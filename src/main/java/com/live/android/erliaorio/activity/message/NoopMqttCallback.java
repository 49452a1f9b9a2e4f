/*
 * Ignores both send outcomes, so a send using it leaves no state change on the activity, unlike
 * MessageSendCallback.
 */
package com.live.android.erliaorio.activity.message;

import com.live.android.erliaorio.mqtt.MqttMessageCallback;

class NoopMqttCallback implements MqttMessageCallback {
    final ChatPersonalActivity activity;

    NoopMqttCallback(ChatPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail(String error) {
    }
}
