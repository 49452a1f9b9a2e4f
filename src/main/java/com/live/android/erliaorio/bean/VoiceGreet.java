package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A recorded voice greeting. content holds the voice file url and second its length. auditStatus
 * is -1 while the greeting is being edited on this device, 0 under review and 1 approved.
 */
public class VoiceGreet implements Serializable {

    private long id;
    private String name;
    private String content;
    private int second;
    private int auditStatus;

    /**
     * A new recording that still needs a name: it is in the editing state (-1) until the name is
     * given and it goes to review.
     */
    public static VoiceGreet createEditableItem(String content, int second) {
        VoiceGreet greet = new VoiceGreet();
        greet.setContent(content);
        greet.setSecond(second);
        greet.setName("");
        greet.setAuditStatus(-1);
        return greet;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
