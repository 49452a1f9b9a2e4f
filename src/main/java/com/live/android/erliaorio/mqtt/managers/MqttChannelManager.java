/*
 * Handles room-level MQTT topics. Its single instance builds four subscriptions for a room and app
 * id, a broadcast and a room-exclusive topic each at EXACTLY_ONCE and AT_MOST_ONCE, and passes
 * them to MqttManager for subscribe or unsubscribe. The generic ModuleManager subscribe and
 * unsubscribe methods always throw MqttUnsupportedOperationException, and every public method is
 * synchronized.
 */
package com.live.android.erliaorio.mqtt.managers;

import com.live.android.erliaorio.mqtt.MqttUnsupportedOperationException;
import com.live.android.erliaorio.mqtt.Qos;
import com.live.android.erliaorio.mqtt.Subscription;
import com.live.android.erliaorio.mqtt.topics.channel.RoomServerBroadcastTopic;
import com.live.android.erliaorio.mqtt.topics.channel.RoomServerExclusiveTopic;

public final class MqttChannelManager extends ModuleManager {
    
    private static final MqttChannelManager CHANNEL_MODULE = new MqttChannelManager();
    
    private MqttChannelManager() {
    }
    
    /**
     * Broadcast topics are built from appId alone, exclusive ones from roomId and appId. Each
     * topic gets the same QoS value as its subscription.
     */
    private Subscription[] getAllSubscriptions(long roomId, long appId) {
        Subscription[] subscriptions = new Subscription[]{
                new Subscription(new RoomServerBroadcastTopic(appId, Qos.EXACTLY_ONCE.value), Qos.EXACTLY_ONCE),
                new Subscription(new RoomServerExclusiveTopic(roomId, appId, Qos.EXACTLY_ONCE.value), Qos.EXACTLY_ONCE),
                new Subscription(new RoomServerBroadcastTopic(appId, Qos.AT_MOST_ONCE.value), Qos.AT_MOST_ONCE),
                new Subscription(new RoomServerExclusiveTopic(roomId, appId, Qos.AT_MOST_ONCE.value), Qos.AT_MOST_ONCE),
        };
        return subscriptions;
    }

    public static MqttChannelManager manager() {
        return CHANNEL_MODULE;
    }
    
    /**
     * Rejects caller-built lists; this method and the next three overloads always throw.
     */
    @Override
    public synchronized void subscribe(Subscription[] subscriptions)
            throws MqttUnsupportedOperationException {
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
     * Delegates with a null callback, so MqttManager reports no failure.
     */
    @Override
    public synchronized void subscribeAll(long roomId, long appId) {
        subscribeAll(roomId, appId, null);
    }
    
    @Override
    public synchronized void unsubscribeAll(long roomId, long appId) {
        unsubscribeAll(roomId, appId, null);
    }
    
    /**
     * If MqttManager has no client, the callback gets onFail with SUBSCRIBE. If the client exists
     * but is not connected, nothing is sent and no callback runs.
     */
    @Override
    public synchronized void subscribeAll(long roomId, long appId, ActionCallback callback) {
        Subscription[] subscriptions = getAllSubscriptions(roomId, appId);
        MqttManager.getInstance().subscribe(subscriptions, callback);
    }
    
    /**
     * Rebuilds the identical list from the same ids, so unsubscribing targets exactly the topics
     * subscribeAll used.
     */
    @Override
    public synchronized void unsubscribeAll(long roomId, long appId, ActionCallback callback) {
        Subscription[] subscriptions = getAllSubscriptions(roomId, appId);
        MqttManager.getInstance().unsubscribe(subscriptions, callback);
    }
    
    
}
