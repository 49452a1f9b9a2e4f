package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A row of the call history (JSON keys callId, uid, name, head, callTime, callDurationStr). uid is
 * the other party and callTime is in milliseconds.
 */
public class CallRecordInfo implements Serializable {

    private long callId;
    private long uid;
    private String name;
    private String head;
    private long callTime;
    private String callDurationStr;

    public long getCallId() {
        return callId;
    }

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public long getCallTime() {
        return callTime;
    }

    public String getCallDurationStr() {
        return callDurationStr;
    }
}
