package com.live.android.erliaorio.mqtt.managers;

import com.live.android.erliaorio.mqtt.MqttUnsupportedOperationException;
import com.live.android.erliaorio.mqtt.Subscription;

/**
 * Base of the MQTT modules (app, channel, chat). Each module handles its own topics through the
 * shared MqttManager client and overrides the operations it offers; the others throw
 * MqttUnsupportedOperationException.
 */
public abstract class ModuleManager {

    /**
     * The operation an ActionCallback reports on.
     */
    public enum Action {
        SUBSCRIBE,
        UNSUBSCRIBE
    }

    /**
     * The result of a subscribe or unsubscribe.
     */
    public interface ActionCallback {

        void onSuccess(Action action);

        void onFail(Action action, Exception e);
    }

    public void subscribe(Subscription[] subscriptions) throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    public void subscribe(Subscription[] subscriptions, ActionCallback callback)
            throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    public void unsubscribe() throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    public void unsubscribe(ActionCallback callback) throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    /**
     * Subscribes every topic of the module for one user.
     */
    public void subscribeAll(long appId) throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    public void subscribeAll(long appId, ActionCallback callback)
            throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    public void unsubscribeAll(long appId) throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    public void unsubscribeAll(long appId, ActionCallback callback)
            throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    /**
     * Subscribes every topic of the module for one room of one call.
     */
    public void subscribeAll(long roomId, long appId) throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    public void subscribeAll(long roomId, long appId, ActionCallback callback)
            throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    public void unsubscribeAll(long roomId, long appId) throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    public void unsubscribeAll(long roomId, long appId, ActionCallback callback)
            throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }
}
