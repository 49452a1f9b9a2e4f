package com.live.android.erliaorio.mqtt.topics.base;

/**
 * A topic the server publishes on for every client: "im/server/broadcast/{module}". Subclasses
 * append further levels by extending getBasicTopic.
 */
public abstract class AbstractServerBroadcastTopic extends Topic {

    protected abstract String getModule();

    protected String getBasicTopic() {
        return ROOT + "/server/broadcast/" + getModule();
    }

    @Override
    public String getLiteral() {
        return getBasicTopic();
    }
}
