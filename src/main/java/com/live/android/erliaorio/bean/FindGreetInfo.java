/*
 * Plain holder for six greeting values, two strings and four ints, each with an unchecked getter
 * and setter. Any value, including null or a negative number, passes through unchanged.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class FindGreetInfo implements Serializable {

    private int defaultWay;
    private String msgContent;
    private int msgStatus;
    private int second;
    private int voiceStatus;
    /**
     * Stored as a plain string; nothing here checks that it is a valid URL or that it is non-null.
     */
    private String voiceUrl;

    public int getDefaultWay() {
        return defaultWay;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public int getSecond() {
        return second;
    }

    public int getVoiceStatus() {
        return voiceStatus;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setDefaultWay(int defaultWay) {
        this.defaultWay = defaultWay;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setVoiceStatus(int voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
