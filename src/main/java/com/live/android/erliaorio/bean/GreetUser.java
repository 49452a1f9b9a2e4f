/*
 * Maps one user entry of a JSON array onto a Serializable bean and offers a static parser that
 * turns a whole JSON array into a list of these entries. Each field carries a @SerializedName with
 * the JSON key it reads and writes, so renaming a Java field keeps the wire format as long as the
 * annotation stays. Apart from parsing, the class only stores and returns values.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class GreetUser implements Serializable{

    /**
     * Parses a JSON array string with a new Gson instance on each call. The anonymous TypeToken
     * subclass keeps the generic type ArrayList<GreetUser> at runtime, which a plain class literal
     * would lose to erasure, so Gson builds GreetUser elements rather than generic maps. For
     * example, [{"uid":7,"name":"A"}] yields one user with uid 7, name "A", every other number 0
     * and every other string null. A null input returns null, and malformed JSON or a top-level
     * object instead of an array makes Gson throw JsonSyntaxException.
     */
    public static List<GreetUser> arrayGreetUserFromData(String str) {
        Type listType = new TypeToken<ArrayList<GreetUser>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    @SerializedName("about")
    private String about;
    @SerializedName("age")
    private int age;
    @SerializedName("city")
    private String city;
    @SerializedName("del")
    private int del;
    @SerializedName("gender")
    private int gender;
    @SerializedName("head")
    private String head;
    @SerializedName("level")
    private int level;
    @SerializedName("name")
    private String name;
    @SerializedName("number")
    private int number;
    @SerializedName("onlineTime")
    private long onlineTime;
    @SerializedName("second")
    private int second;
    @SerializedName("shortId")
    private int shortId;
    @SerializedName("status")
    private int status;
    /**
     * uid, shortId and number are ints, so a JSON number outside the int range fails the whole
     * parse instead of being truncated.
     */
    @SerializedName("uid")
    private int uid;
    @SerializedName("valid")
    private int valid;
    @SerializedName("videoPrice")
    private int videoPrice;
    @SerializedName("voicePrice")
    private int voicePrice;

    public String getAbout() {
        return about;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public int getDel() {
        return del;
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

    public long getOnlineTime() {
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

    public int getUid() {
        return uid;
    }

    public int getValid() {
        return valid;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public int getVoicePrice() {
        return voicePrice;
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

    public void setDel(int del) {
        this.del = del;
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

    public void setOnlineTime(long onlineTime) {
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

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public void setVideoPrice(int videoPrice) {
        this.videoPrice = videoPrice;
    }

    public void setVoicePrice(int voicePrice) {
        this.voicePrice = voicePrice;
    }
}
