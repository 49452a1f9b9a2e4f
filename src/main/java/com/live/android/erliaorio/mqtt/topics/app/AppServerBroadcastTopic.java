package com.live.android.erliaorio.mqtt.topics.app;

import com.live.android.erliaorio.mqtt.topics.base.AbstractServerBroadcastTopic;

/**
 * The server's messages for every user of the app, one topic per QoS level:
 * "im/server/broadcast/app/{qos}".
 */
public class AppServerBroadcastTopic extends AbstractServerBroadcastTopic {

    private final int qos;

    public AppServerBroadcastTopic(int qos) {
        this.qos = qos;
    }

    @Override
    protected String getModule() {
        return "app";
    }

    @Override
    protected String getBasicTopic() {
        return super.getBasicTopic() + "/" + qos;
    }
}
