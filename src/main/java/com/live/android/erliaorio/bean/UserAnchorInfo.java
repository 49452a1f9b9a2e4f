/*
 * A Serializable profile record holding identity, score and success rate, time strings, labels and
 * chat, voice and video prices. Three getters turn a price into display text. getUserLabels
 * replaces a null list with an empty one, which makes it the only getter that writes state.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserAnchorInfo implements Serializable {

    private int anchorLevel;
    private int authenticate;
    private int certifyState;
    private String head;
    private String headHD;
    private String name;
    private double score;
    private double successRate;
    private String totalTime;
    private long uid;
    /**
     * Only the three price fields carry SerializedName, each equal to its name; the others fall
     * back to Gson's default of the field name, so renaming an unannotated field changes the JSON
     * key it reads.
     */
    @com.google.gson.annotations.SerializedName("voicePrice")
    private int voicePrice;
    @com.google.gson.annotations.SerializedName("chatPrice")
    private int chatPrice;
    @com.google.gson.annotations.SerializedName("videoPrice")
    private int videoPrice;
    private String weekTime;
    private List<String> userLabels;

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getAuthenticate() {
        return authenticate;
    }

    public int getChatPrice() {
        return chatPrice;
    }

    /**
     * Maps 0 to the literal 免费 and any other value to the number followed by 钻. For example, 30
     * gives "30钻" and -5 gives "-5钻", since negatives get no special case.
     */
    public String getChatPriceText() {
        if (chatPrice == 0) {
            return "免费";
        }
        return chatPrice + "钻";
    }

    public String getHead() {
        return head;
    }

    public String getHeadHD() {
        return headHD;
    }

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }

    public double getSuccessRate() {
        return successRate;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Stores a new empty ArrayList when the field is null, so callers never get null and the items
     * they add stay in this object; a later setUserLabels(null) brings the lazy path back.
     */
    public List<String> getUserLabels() {
        if (userLabels == null) {
            userLabels = new ArrayList<>();
        }
        return userLabels;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    /**
     * Applies the same rule as getChatPriceText to videoPrice: 0 gives 免费, and 120 gives "120钻".
     */
    public String getVideoPriceText() {
        if (videoPrice == 0) {
            return "免费";
        }
        return videoPrice + "钻";
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    /**
     * Applies the same rule to voicePrice: 0 gives 免费, and 15 gives "15钻".
     */
    public String getVoicePriceText() {
        if (voicePrice == 0) {
            return "免费";
        }
        return voicePrice + "钻";
    }

    public String getWeekTime() {
        return weekTime;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAuthenticate(int authenticate) {
        this.authenticate = authenticate;
    }

    public void setChatPrice(int chatPrice) {
        this.chatPrice = chatPrice;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHeadHD(String headHD) {
        this.headHD = headHD;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSuccessRate(double successRate) {
        this.successRate = successRate;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserLabels(List<String> userLabels) {
        this.userLabels = userLabels;
    }

    public void setVideoPrice(int videoPrice) {
        this.videoPrice = videoPrice;
    }

    public void setVoicePrice(int voicePrice) {
        this.voicePrice = voicePrice;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }
}
