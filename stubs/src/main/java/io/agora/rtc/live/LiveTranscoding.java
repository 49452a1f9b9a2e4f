/*
 * Only holds values; setLiveTranscoding ignores them here, so no CDN layout is applied.
 */
package io.agora.rtc.live;

import java.util.ArrayList;

/**
 * Stand-in for Agora RTC's CDN transcoding layout (io.agora.rtc.live.LiveTranscoding).
 */
public class LiveTranscoding {
    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;
    public boolean lowLatency;
    public int videoGop;
    public int userCount;
    private ArrayList<TranscodingUser> users = new ArrayList<>();

    public void setUsers(ArrayList<TranscodingUser> users) {
        this.users = users;
    }

    public static class TranscodingUser {
        public int uid;
        public float alpha;
        public int zOrder;
        public int audioChannel;
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
