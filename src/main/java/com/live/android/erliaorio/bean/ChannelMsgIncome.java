package com.live.android.erliaorio.bean;

/**
 * The host's income in the current call (JSON keys giftScore, liveScore), in charm points.
 */
public class ChannelMsgIncome {

    private int giftScore;
    private int liveScore;

    public int getGiftScore() {
        return giftScore;
    }

    public int getLiveScore() {
        return liveScore;
    }
}
