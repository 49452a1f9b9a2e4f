package com.live.android.erliaorio.mqtt.topics.base;

/**
 * A topic the app publishes on for one user: "im/client/unicast/{userId}/{module}", followed by
 * "/{subTopic}" when the subclass gives one.
 */
public abstract class AbstractClientExclusiveTopic extends Topic {

    private final long userId;

    protected AbstractClientExclusiveTopic(long userId) {
        this.userId = userId;
    }

    protected long getUserId() {
        return userId;
    }

    protected abstract String getModule();

    /**
     * Null when the module needs no further level.
     */
    protected abstract String getSubTopic();

    @Override
    public String getLiteral() {
        String literal = ROOT + "/client/unicast/" + userId + "/" + getModule();
        String subTopic = getSubTopic();
        return subTopic == null ? literal : literal + "/" + subTopic;
    }
}
