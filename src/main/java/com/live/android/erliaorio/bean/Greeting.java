package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A text greeting of the greeting lists (JSON keys id, name, content, auditStatus, isDefault).
 * isDefault is 1 for the greeting sent by default.
 */
public class Greeting implements Serializable {

    private long id;
    private String name;
    private String content;
    private int auditStatus;
    private int isDefault;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
