package com.live.android.erliaorio.mqtt;

import com.live.android.erliaorio.mqtt.topics.base.Topic;

/**
 * This class denotes a single subscription: a topic and its QoS.
 */
public class Subscription {

    private final Topic topic;

    private final Qos qos;

    /**
     * The topic and QoS are kept exactly as given. Neither is checked for null.
     */
    public Subscription(Topic topic, Qos qos) {
        this.topic = topic;
        this.qos = qos;
    }

    public Qos getQos() {
        return qos;
    }

    public Topic getTopic() {
        return topic;
    }
}
