/*
 * Handles app-wide MQTT topics. Its single instance builds a fixed list of eight subscriptions for
 * an app id and hands it to MqttManager, which does the actual subscribe or unsubscribe on its
 * client. The generic subscribe and unsubscribe methods from ModuleManager always throw
 * MqttUnsupportedOperationException, so callers must use subscribeAll and unsubscribeAll. Every
 * public method is synchronized on the instance.
 */
package com.live.android.erliaorio.mqtt.managers;

import com.live.android.erliaorio.mqtt.MqttUnsupportedOperationException;
import com.live.android.erliaorio.mqtt.Qos;
import com.live.android.erliaorio.mqtt.Subscription;
import com.live.android.erliaorio.mqtt.topics.app.AppServerBroadcastTopic;
import com.live.android.erliaorio.mqtt.topics.app.AppServerExclusiveTopic;
import com.live.android.erliaorio.mqtt.topics.app.AppServerSignalExclusiveTopic;
import com.live.android.erliaorio.mqtt.topics.app.AppServerSysExclusiveTopic;

public final class MqttAppManager extends ModuleManager {

    private static final MqttAppManager APP_MODULE = new MqttAppManager();

    private MqttAppManager() {
    }

    /**
     * Each topic is built with the same QoS value as its subscription, so one topic type can
     * appear once per level; the broadcast topic, for example, appears at EXACTLY_ONCE,
     * AT_LEAST_ONCE and AT_MOST_ONCE. Subscribing and unsubscribing both rebuild this list, so for
     * a given appId they act on the same topics.
     */
    private Subscription[] getAllSubscriptions(long appId) {
        Subscription[] subscriptions = new Subscription[] {
                new Subscription(new AppServerBroadcastTopic(Qos.EXACTLY_ONCE.value), Qos.EXACTLY_ONCE),
                new Subscription(new AppServerBroadcastTopic(Qos.AT_LEAST_ONCE.value), Qos.AT_LEAST_ONCE),
                
                new Subscription(new AppServerExclusiveTopic(appId, Qos.EXACTLY_ONCE.value), Qos.EXACTLY_ONCE),
                new Subscription(new AppServerSysExclusiveTopic(appId, Qos.EXACTLY_ONCE.value), Qos.EXACTLY_ONCE),
                
                new Subscription(new AppServerBroadcastTopic(Qos.AT_MOST_ONCE.value), Qos.AT_MOST_ONCE),

                new Subscription(new AppServerExclusiveTopic(appId, Qos.AT_MOST_ONCE.value), Qos.AT_MOST_ONCE),

                new Subscription(new AppServerSignalExclusiveTopic(appId, Qos.EXACTLY_ONCE.value), Qos.EXACTLY_ONCE),

                new Subscription(new AppServerSignalExclusiveTopic(appId, Qos.AT_MOST_ONCE.value), Qos.AT_MOST_ONCE),
        };
        return subscriptions;
    }

    public static MqttAppManager manager() {
        return APP_MODULE;
    }

    /**
     * Caller-built lists are not accepted; this method and the three overloads below always throw.
     */
    @Override
    public synchronized void subscribe(Subscription[] subscriptions) throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    @Override
    public synchronized void unsubscribe() throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    @Override
    public synchronized void subscribe(Subscription[] subscriptions, ActionCallback callback)
            throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    @Override
    public synchronized void unsubscribe(ActionCallback callback)
            throws MqttUnsupportedOperationException {
        throw new MqttUnsupportedOperationException("Not supported");
    }

    /**
     * Delegates with a null callback, so MqttManager skips every failure report.
     */
    @Override
    public synchronized void subscribeAll(long appId) {
        subscribeAll(appId, null);
    }

    @Override
    public synchronized void unsubscribeAll(long appId) {
        unsubscribeAll(appId, null);
    }

    /**
     * If MqttManager has no client, the callback gets onFail with SUBSCRIBE. If the client exists
     * but is not connected, nothing is sent and no callback runs.
     */
    @Override
    public synchronized void subscribeAll(long appId, ActionCallback callback) {
        Subscription[] subscriptions = getAllSubscriptions(appId);
        MqttManager.getInstance().subscribe(subscriptions, callback);
    }

    /**
     * Rebuilds the same list from appId, so the topics removed match those that subscribeAll
     * added.
     */
    @Override
    public synchronized void unsubscribeAll(long appId, ActionCallback callback) {
        Subscription[] subscriptions = getAllSubscriptions(appId);
        MqttManager.getInstance().unsubscribe(subscriptions, callback);
    }


}
