package com.live.android.erliaorio.mqtt.topics.base;

/**
 * A topic the server publishes on for one user: "im/server/unicast/{userId}/{module}", followed by
 * "/{subTopic}" when the subclass gives one.
 */
public abstract class AbstractServerExclusiveTopic extends Topic {

    private final long userId;

    protected AbstractServerExclusiveTopic(long userId) {
        this.userId = userId;
    }

    protected abstract String getModule();

    /**
     * Null when the module needs no further level.
     */
    protected abstract String getSubTopic();

    @Override
    public String getLiteral() {
        String literal = ROOT + "/server/unicast/" + userId + "/" + getModule();
        String subTopic = getSubTopic();
        return subTopic == null ? literal : literal + "/" + subTopic;
    }
}
