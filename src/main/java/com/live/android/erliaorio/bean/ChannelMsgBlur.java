package com.live.android.erliaorio.bean;

/**
 * A blur switch in a call (JSON keys uid, open): whose video is blurred, and whether the blur is on.
 */
public class ChannelMsgBlur {

    private long uid;
    private boolean open;

    public long getUid() {
        return uid;
    }

    public boolean isOpen() {
        return open;
    }
}
