/*
 * Plain Gson-mapped record with two users' names and head values, a gift's name and image, two
 * time values and a top status, exposed through getters and setters. Each SerializedName key is
 * the same as its field name, so renaming a field in Java does not change the JSON key it maps to.
 */
package com.live.android.erliaorio.bean;

import com.google.gson.annotations.SerializedName;

public class MoreLove {
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("fromUserHead")
    private String fromUserHead;
    @SerializedName("fromUserName")
    private String fromUserName;
    @SerializedName("giftImage")
    private String giftImage;
    @SerializedName("giftName")
    private String giftName;
    @SerializedName("time")
    private String time;
    @SerializedName("toUserHead")
    private String toUserHead;
    @SerializedName("toUserName")
    private String toUserName;
    @SerializedName("topStatus")
    private int topStatus;

    public String getCreateTime() {
        return this.createTime;
    }

    public String getFromUserHead() {
        return this.fromUserHead;
    }

    public String getFromUserName() {
        return this.fromUserName;
    }

    public String getGiftImage() {
        return this.giftImage;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public String getTime() {
        return this.time;
    }

    public String getToUserHead() {
        return this.toUserHead;
    }

    public String getToUserName() {
        return this.toUserName;
    }

    public int getTopStatus() {
        return this.topStatus;
    }

    public void setCreateTime(String createTime) {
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

    public void setTime(String time) {
        this.time = time;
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
