package com.live.android.erliaorio.mqtt.topics.app;

import com.live.android.erliaorio.mqtt.topics.base.AbstractServerExclusiveTopic;

/**
 * The server's system messages, such as a forced logout for one user, one topic per QoS level:
 * "im/server/unicast/{userId}/sys/{qos}".
 */
public class AppServerSysExclusiveTopic extends AbstractServerExclusiveTopic {

    private final int qos;

    public AppServerSysExclusiveTopic(long userId, int qos) {
        super(userId);
        this.qos = qos;
    }

    @Override
    protected String getModule() {
        return "sys";
    }

    @Override
    protected String getSubTopic() {
        return String.valueOf(qos);
    }
}
