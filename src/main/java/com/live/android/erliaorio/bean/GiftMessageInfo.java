/*
 * Stores the fields of one gift-message record through plain getters and setters, with no checks
 * or derived values. Each getter returns what its setter last stored, or null or 0 if it was never
 * set.
 */
package com.live.android.erliaorio.bean;

public class GiftMessageInfo {

    /**
     * This is a long here, while the createTime of LoveTop.SendGiftMsgInfoDTO is a String, so code
     * copying between the two types must convert the value.
     */
    private long createTime;

    private String fromUserHead;

    private String fromUserName;

    private String giftImage;

    private String giftName;

    /**
     * The html is kept as a raw string; nothing here escapes or parses it.
     */
    private String html;

    private String icon;

    private String toUserHead;

    private String toUserName;

    private int topStatus;

    public long getCreateTime() {
        return createTime;
    }

    public String getFromUserHead() {
        return fromUserHead;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getHtml() {
        return html;
    }

    public String getIcon() {
        return icon;
    }

    public String getToUserHead() {
        return toUserHead;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFromUserHead(String fromUserHead) {
        this.fromUserHead = fromUserHead;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setToUserHead(String toUserHead) {
        this.toUserHead = toUserHead;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }
}
