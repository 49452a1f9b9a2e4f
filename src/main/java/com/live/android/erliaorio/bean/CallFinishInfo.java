package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * The summary of a finished call (JSON keys callDurationStr, interruptDesc, score, topUpType).
 * score is the host's income in charm points; topUpType tells the caller's summary which recharge
 * offer to show (0 or 1). interruptDesc, when set, explains why the call was cut.
 */
public class CallFinishInfo implements Serializable {

    private String callDurationStr;
    private String interruptDesc;
    private int score;
    private int topUpType;

    public String getCallDurationStr() {
        return callDurationStr;
    }

    public String getInterruptDesc() {
        return interruptDesc;
    }

    public int getScore() {
        return score;
    }

    public int getTopUpType() {
        return topUpType;
    }
}
