package com.live.android.erliaorio.bean;

/**
 * A line of the call screen's chat. type selects the row layout (1 text, 2 gift, 3 system);
 * content is the HTML shown. The other fields come from a room message (JSON keys content, body,
 * title, titleColor, bodyColor, buttonText, jumpUrl, giftUrl, toUserName, user, subType). Colors
 * are ARGB values, 0 when unset.
 */
public class ChannelMsgEntity {

    private int type;
    private int subType;
    private String content;
    private String body;
    private String title;
    private long titleColor;
    private long bodyColor;
    private String buttonText;
    private String jumpUrl;
    private String giftUrl;
    private String toUserName;
    private ChannelUserEntity user;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public long getTitleColor() {
        return titleColor;
    }

    public long getBodyColor() {
        return bodyColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public ChannelUserEntity getUser() {
        return user;
    }
}
