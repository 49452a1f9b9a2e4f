package com.live.android.erliaorio.mqtt;

/**
 * The result of publishing a message.
 */
public interface MqttMessageCallback {

    void onSuccess();

    /**
     * @param error why the message was not delivered to the broker
     */
    void onFail(String error);
}
