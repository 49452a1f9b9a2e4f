package com.live.android.erliaorio.mqtt.topics.channel;

import com.live.android.erliaorio.mqtt.topics.base.AbstractServerExclusiveTopic;

/**
 * The server's messages in a call for one user of it, one topic per QoS level:
 * "im/server/unicast/{userId}/call/{callId}/{qos}".
 */
public class RoomServerExclusiveTopic extends AbstractServerExclusiveTopic {

    private final long callId;
    private final int qos;

    public RoomServerExclusiveTopic(long userId, long callId, int qos) {
        super(userId);
        this.callId = callId;
        this.qos = qos;
    }

    @Override
    protected String getModule() {
        return "call";
    }

    @Override
    protected String getSubTopic() {
        return callId + "/" + qos;
    }
}
