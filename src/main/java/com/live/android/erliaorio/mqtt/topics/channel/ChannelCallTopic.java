/*
 * Base for per-channel topics in the call module. It appends the channel id as one more path
 * segment after the parent's basic topic, so channel 42 yields the parent topic followed by "/42".
 */
package com.live.android.erliaorio.mqtt.topics.channel;

import com.live.android.erliaorio.mqtt.topics.base.AbstractServerBroadcastTopic;

/**
 * 频道接通信息主题
 */
abstract class ChannelCallTopic extends AbstractServerBroadcastTopic {
    protected final long channelId;

    ChannelCallTopic(long channelId) {
        this.channelId = channelId;
    }

    @Override
    protected String getBasicTopic() {
        return super.getBasicTopic() + "/" + this.channelId;
    }

    public final long getChannelId() {
        return this.channelId;
    }

    @Override
    protected final String getModule() {
        return "call";
    }
}
