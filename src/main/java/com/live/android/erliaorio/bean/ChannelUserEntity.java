package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * The sender of a room message (JSON keys name, head, label). label may be null; its nameColor
 * tints the sender's name.
 */
public class ChannelUserEntity implements Serializable {

    private String name;
    private String head;
    private LabelEntity label;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public LabelEntity getLabel() {
        return label;
    }
}
