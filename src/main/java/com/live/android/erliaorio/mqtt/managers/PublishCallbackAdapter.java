package com.live.android.erliaorio.mqtt.managers;

import case_.if_.do_.do_.do_.byte__2;

import com.live.android.erliaorio.mqtt.MqttMessageCallback;

/**
 * Forwards the publish result to MqttMessageCallback. A failure reports an empty string and drops
 * the throwable. The callback must be non-null, which MqttChatManager guarantees.
 */
class PublishCallbackAdapter implements case_.if_.do_.do_.do_.if__2 {

    final MqttChatManager chatManager;
    final MqttMessageCallback callback;

    PublishCallbackAdapter(MqttChatManager chatManager, MqttMessageCallback callback) {
        this.chatManager = chatManager;
        this.callback = callback;
    }

    @Override
    public void do__6(byte__2 operationToken) {
        callback.onSuccess();
    }

    @Override
    public void do__5(byte__2 operationToken, Throwable throwable) {
        callback.onFail("");
    }
}
