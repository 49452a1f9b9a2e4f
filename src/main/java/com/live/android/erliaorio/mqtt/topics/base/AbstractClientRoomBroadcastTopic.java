package com.live.android.erliaorio.mqtt.topics.base;

/**
 * A topic the app publishes on for everyone in a call's room:
 * "im/client/room/{channelId}/{userId}/{module}", followed by "/{subTopic}" when the subclass gives
 * one.
 */
public abstract class AbstractClientRoomBroadcastTopic extends Topic {

    private final long userId;
    private final long channelId;

    protected AbstractClientRoomBroadcastTopic(long userId, long channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    protected abstract String getModule();

    /**
     * Null when the module needs no further level.
     */
    protected abstract String getSubTopic();

    @Override
    public String getLiteral() {
        String literal = ROOT + "/client/room/" + channelId + "/" + userId + "/" + getModule();
        String subTopic = getSubTopic();
        return subTopic == null ? literal : literal + "/" + subTopic;
    }
}
