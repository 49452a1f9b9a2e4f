package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A call signal (JSON keys type, subType, callId, fromUid, content). subType is the signal code:
 * 20000 voice and 20001 video invitation, 20002/20007/20008 peer ended or declined, 20003
 * connected, 20005 balance, 20006 finished. content is an optional text for the user. The
 * attached page, success or finish info is set by the receiver from the signal's attachment.
 */
public class CallSignalMessageInfo implements Serializable {

    private int subType;
    private long callId;
    private long fromUid;
    private String content;

    private CallPageInfo callPageInfo;
    private CallSuccessInfo callSuccessInfo;
    private CallFinishInfo callFinishInfo;

    public int getSubType() {
        return subType;
    }

    public long getCallId() {
        return callId;
    }

    public long getFromUid() {
        return fromUid;
    }

    public String getContent() {
        return content;
    }

    public CallPageInfo getCallPageInfo() {
        return callPageInfo;
    }

    public void setCallPageInfo(CallPageInfo callPageInfo) {
        this.callPageInfo = callPageInfo;
    }

    public CallSuccessInfo getCallSuccessInfo() {
        return callSuccessInfo;
    }

    public void setCallSuccessInfo(CallSuccessInfo callSuccessInfo) {
        this.callSuccessInfo = callSuccessInfo;
    }

    public CallFinishInfo getCallFinishInfo() {
        return callFinishInfo;
    }

    public void setCallFinishInfo(CallFinishInfo callFinishInfo) {
        this.callFinishInfo = callFinishInfo;
    }
}
