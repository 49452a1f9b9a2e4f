/*
 * Serializable record with a user's about text, age, gender, greet flag, head, login time, name,
 * short id and uid, mapped by Gson. It can also act as a row that carries only a time label.
 * createTimeHeader builds that kind of row by setting currentTime and leaving every profile field
 * at its default.
 */
package com.live.android.erliaorio.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnlineNotify implements Serializable {
    /**
     * No SerializedName annotation, so Gson maps it by its own field name. A payload without that
     * key leaves it null, which separates data rows from the rows built by createTimeHeader.
     */
    private String currentTime;

    @SerializedName("about")
    private String about;
    @SerializedName("age")
    private int age;
    @SerializedName("gender")
    private int gender;
    @SerializedName("greet")
    private int greet;
    @SerializedName("head")
    private String head;
    @SerializedName("loginTime")
    private long loginTime;
    @SerializedName("name")
    private String name;

    @SerializedName("shortId")
    private int shortId;
    @SerializedName("uid")
    private long uid;

    /**
     * Returns an instance whose only non-default field is currentTime. uid, age and the other
     * numbers are 0, and the strings are null.
     */
    public static OnlineNotify createTimeHeader(String currentTime) {
        OnlineNotify notify = new OnlineNotify();
        notify.setCurrentTime(currentTime);
        return notify;
    }

    public String getAbout() {
        return this.about;
    }

    public int getAge() {
        return this.age;
    }

    public String getCurrentTime() {
        return this.currentTime;
    }

    public int getGender() {
        return this.gender;
    }

    public int getGreet() {
        return this.greet;
    }

    public String getHead() {
        return this.head;
    }

    public long getLoginTime() {
        return this.loginTime;
    }

    public String getName() {
        return this.name;
    }

    public int getShortId() {
        return this.shortId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGreet(int greet) {
        this.greet = greet;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortId(int shortId) {
        this.shortId = shortId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
