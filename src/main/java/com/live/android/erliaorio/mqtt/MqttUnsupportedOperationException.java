package com.live.android.erliaorio.mqtt;

/**
 * Thrown by a module manager for an operation the module does not offer, and handed to callbacks
 * when the client cannot run the operation.
 */
public class MqttUnsupportedOperationException extends UnsupportedOperationException {

    public MqttUnsupportedOperationException(String message) {
        super(message);
    }
}
