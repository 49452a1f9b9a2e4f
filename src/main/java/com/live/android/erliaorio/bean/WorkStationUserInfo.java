/*
 * Serializable summary of a workstation user, held as WorkStationInfo's user field: avatar
 * strings, name, level, success rate, score, total and weekly time, id and a video price. All
 * members are plain accessors.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class WorkStationUserInfo implements Serializable {
    private String head;
    private String headHD;
    private String name;
    /**认证级别*/
    private int anchorLevel;
    /**匹配成功率*/
    private double successRate;
    /**总时长*/
    private String totalTime;
    /**uid*/
    private long uid;
    /**认证分数*/
    private  double score;
    /**周时长 全部主播*/
    private String weekTime;

    public int getAnchorLevel() {
        return anchorLevel;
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

    /**
     * A double with no range enforced here; the class does not scale or clamp it.
     */
    public double getSuccessRate() {
        return successRate;
    }

    /**
     * Durations are kept as strings, so any arithmetic on them needs parsing first; the same holds
     * for getWeekTime.
     */
    public String getTotalTime() {
        return totalTime;
    }

    public long getUid() {
        return uid;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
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

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(int videoPrice) {
        this.videoPrice = videoPrice;
    }

    /**
     * Declared last but usable by the accessors above, since field order within a Java class does
     * not affect access.
     */
    private int videoPrice;
}
