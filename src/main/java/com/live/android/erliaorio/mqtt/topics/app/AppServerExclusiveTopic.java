package com.live.android.erliaorio.mqtt.topics.app;

import com.live.android.erliaorio.mqtt.topics.base.AbstractServerExclusiveTopic;

/**
 * The server's chat and notice messages for one user, one topic per QoS level:
 * "im/server/unicast/{userId}/app/{qos}".
 */
public class AppServerExclusiveTopic extends AbstractServerExclusiveTopic {

    private final int qos;

    public AppServerExclusiveTopic(long userId, int qos) {
        super(userId);
        this.qos = qos;
    }

    @Override
    protected String getModule() {
        return "app";
    }

    @Override
    protected String getSubTopic() {
        return String.valueOf(qos);
    }
}
