/*
 * Holds one circle post as Gson reads it, with @SerializedName binding each JSON key to a field.
 * The post text from "msg" and the image list from "zoneImgList" sit in private fields reached
 * only through getters and setters. The nested topic model carries the id and name of the
 * "zoneTopic" object.
 */
package com.live.android.erliaorio.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Circle implements Serializable{

    @SerializedName(value = "createTime") public String createTime;
    @SerializedName(value = "gender") public int gender;
    @SerializedName(value = "head") public String head;
    @SerializedName(value = "id") public int id;
    @SerializedName(value = "imgNum") public int imgNum;   // 圈子图片的数量
    @SerializedName(value = "isLike") public int isLike;   // 当前登录用户是否有给圈子点赞
    @SerializedName(value = "likeNum") public int likeNum; // 该圈子被点赞次数
    @SerializedName(value = "msg") private String mContent;
    @SerializedName(value = "name") public String name;
    @SerializedName(value = "topicId") public int topicId;
    @SerializedName(value = "uid") public long uid;
    /**
     * Null when the JSON has no "zoneImgList". imgNum is read separately and is not taken from
     * this list's size, so the two can differ.
     */
    @SerializedName(value = "zoneImgList") private List<CircleImage> mImgUrlList;
    @SerializedName(value = "zoneTopic") public ZoneTopicModel zoneTopic;

    private int mSpanType;

    public String getContent() {
        return this.mContent;
    }

    public List<CircleImage> getImgUrlList() {
        return this.mImgUrlList;
    }

    public int getmSpanType() {
        return mSpanType;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setImgUrlList(List<CircleImage> imgUrlList) {
        this.mImgUrlList = imgUrlList;
    }

    public void setmSpanType(int mSpanType) {
        this.mSpanType = mSpanType;
    }

    /**
     * Serializable because Circle holds one, and serializing a Circle needs every referenced
     * object to be serializable.
     */
    public static class ZoneTopicModel implements Serializable{

        @SerializedName(value = "id") public int id;
        @SerializedName(value = "name") public String name;
    }
}
