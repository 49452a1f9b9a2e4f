/*
 * Carries one user's profile fields for a list entry. Only point has a setter, so within this
 * class the other values cannot change after the object is filled.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class FanFollowInfo implements Serializable {

    private String about;
    private int age;
    private String city;
    private int gender;
    private String head;
    private int level;
    private String name;
    private long number;
    private int point;
    private long shortId;
    private int status;
    /**
     * Stored as int, unlike the long uid in FemaleMatcher and Friend, so values above 2147483647
     * cannot be held here.
     */
    private int uid;
    private int valid;

    public String getAbout() {
        return about;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public int getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public long getNumber() {
        return number;
    }

    public int getPoint() {
        return point;
    }

    public long getShortId() {
        return shortId;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public int getValid() {
        return valid;
    }

    /**
     * The one mutable value, so a point count can be updated in place without rebuilding the
     * entry.
     */
    public void setPoint(int point) {
        this.point = point;
    }
}
