package com.live.android.erliaorio.mqtt.topics.channel;

/**
 * The server's messages for everyone in a call, one topic per QoS level:
 * "im/server/broadcast/call/{callId}/{qos}".
 */
public class RoomServerBroadcastTopic extends ChannelCallTopic {

    private final int qos;

    public RoomServerBroadcastTopic(long callId, int qos) {
        super(callId);
        this.qos = qos;
    }

    @Override
    protected String getBasicTopic() {
        return super.getBasicTopic() + "/" + qos;
    }
}
