/*
 * Holds one user entry for a home list, read from JSON (the key isGreet maps onto greet) and
 * Serializable. Most fields have getters only; setters exist just for greet, label, second,
 * viewType and the follow flag.
 */
package com.live.android.erliaorio.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeHotInfo implements IMultiType, Serializable {

    private String about;
    private int age;
    private String city;
    private int gender;
    @SerializedName("isGreet")
    private int greet;
    private String head;
    @SerializedName("label")
    private String label;
    private int level;
    private String name;
    private long number;
    private int second;
    private long shortId;
    private int status;
    private long uid;
    private int valid;
    private int viewType = 0;
    /**
     * The follow flag starts false, and in this class only setFollow writes it.
     */
    private boolean isFollow = false;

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

    public int getGreet() {
        return greet;
    }

    public String getHead() {
        return head;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        // Shortens a name longer than six characters to its first five characters plus "...", so
        // "ABCDEFG" becomes "ABCDE...". A six-character name is returned whole, and a null or
        // empty name is returned unchanged.
        if (!TextUtils.isEmpty(name) && name.length() > 6) {
            return name.substring(0, 5) + "...";
        }
        return name;
    }

    public long getNumber() {
        return number;
    }

    public int getSecond() {
        return second;
    }

    public long getShortId() {
        return shortId;
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public int getValid() {
        return valid;
    }

    /**
     * Always returns 1. It does not depend on the viewType field, which is a separate value that
     * defaults to 0 and changes through setViewType.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setGreet(int greet) {
        this.greet = greet;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
