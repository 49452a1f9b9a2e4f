/*
 * Holds one floating message. Only html and icon have accessors, so the other eight fields, such
 * as the user names and gift details, cannot be read or set through its methods.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class FloatMessageInfo implements Serializable {

    private long createTime;
    private String fromUserHead;
    private String fromUserName;
    private String giftImage;
    private String giftName;
    private String html;
    private String icon;
    private String toUserHead;
    private String toUserName;
    private String topStatus;

    public String getHtml() {
        return html;
    }

    public String getIcon() {
        return icon;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
