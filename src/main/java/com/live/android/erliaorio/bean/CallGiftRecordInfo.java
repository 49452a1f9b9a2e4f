package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A gift received during a call (JSON keys callId, giftIcon, giftName, giftNum, score, time). The
 * last record's callId pages the list.
 */
public class CallGiftRecordInfo implements Serializable {

    private long callId;
    private String giftIcon;
    private String giftName;
    private int giftNum;
    private int score;
    private String time;

    public long getCallId() {
        return callId;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }
}
