package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * Sent when a call connects: the RTC channel key and room to join, and an optional stream url to
 * publish to.
 */
public class CallSuccessInfo implements Serializable {

    private String channelKey;
    private String roomKey;
    private String streamUrl;

    public String getChannelKey() {
        return channelKey;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
