package com.live.android.erliaorio.mqtt.topics.app;

import com.live.android.erliaorio.mqtt.topics.base.AbstractServerExclusiveTopic;

/**
 * The server's call signals for one user, one topic per QoS level:
 * "im/server/unicast/{userId}/signal/{qos}".
 */
public class AppServerSignalExclusiveTopic extends AbstractServerExclusiveTopic {

    private final int qos;

    public AppServerSignalExclusiveTopic(long userId, int qos) {
        super(userId);
        this.qos = qos;
    }

    @Override
    protected String getModule() {
        return "signal";
    }

    @Override
    protected String getSubTopic() {
        return String.valueOf(qos);
    }
}
