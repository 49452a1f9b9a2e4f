/*
 * Holds one user's profile as Gson reads it, with each field bound by @SerializedName to the JSON
 * key of the same name and exposed through a getter and setter pair. Its fields and keys match
 * UserSimpleModel in FemaleUser one for one, so the same JSON object can be read into either type.
 * Unlike that model, getAbout and getName here return null when the key is missing instead of "".
 */
package com.live.android.erliaorio.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FemaleMatcher implements Serializable{

    @SerializedName(value = "about") private String about;
    @SerializedName(value = "age") private int age;
    @SerializedName(value = "city") private String city;
    @SerializedName(value = "gender") private int gender;
    @SerializedName(value = "head") private String head;
    @SerializedName(value = "level") private int level;
    @SerializedName(value = "name") private String name;
    /**
     * Read as int, while FanFollowInfo keeps number as a long, so a value beyond the int range
     * cannot be held here.
     */
    @SerializedName(value = "number") private int number;
    /**
     * Kept as the raw JSON string; nothing in this class parses it into a time.
     */
    @SerializedName(value = "onlineTime") private String onlineTime;
    @SerializedName(value = "second") private int second;
    /**
     * Also an int, while FanFollowInfo keeps shortId as a long, so the two types cannot hold the
     * same range.
     */
    @SerializedName(value = "shortId") private int shortId;
    @SerializedName(value = "status") private int status;
    /**
     * The only long id in this class, so it alone can hold values past 2147483647.
     */
    @SerializedName(value = "uid") private long uid;
    @SerializedName(value = "valid") private int valid;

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

    public int getNumber() {
        return number;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public int getSecond() {
        return second;
    }

    public int getShortId() {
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

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setShortId(int shortId) {
        this.shortId = shortId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }
}
