/*
 * Holds one friend entry as Gson reads it, with JSON keys bound by @SerializedName.
 * arrayFriendFromData turns a JSON array string into a list of these entries. getAbout and getName
 * replace null or empty text with "", while the other getters return raw values.
 */
package com.live.android.erliaorio.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class Friend implements Serializable {

    @SerializedName(value = "about") private String about;
    @SerializedName(value = "age") private int age;
    @SerializedName(value = "flag") private int flag;
    @SerializedName(value = "gender") private int gender;
    @SerializedName(value = "head") private String head;
    @SerializedName(value = "name") private String name;
    @SerializedName(value = "point") private int point;
    @SerializedName(value = "status") private int status;
    private int type;
    @SerializedName(value = "uid") private long uid;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Builds the generic list type from FriendListToken, since a raw List would give Gson no
     * element type. With "[]" the result is an empty list, and with a null or empty string Gson
     * returns null. Malformed text throws JsonSyntaxException to the caller because nothing here
     * catches it.
     */
    public static List<Friend> arrayFriendFromData(String str) {
        Type listType = new FriendListToken().getType();
        return (List<Friend>)new Gson().fromJson(str, listType);
    }

    /**
     * Subclassing TypeToken keeps List<Friend> in the class's generic superclass, which Gson reads
     * at runtime despite erasure.
     */
    public static class FriendListToken extends TypeToken<List<Friend>> {

    }

    /**
     * Returns "" for a null or empty about, so callers need no null check.
     */
    public String getAbout() {
        if (TextUtils.isEmpty(this.about)) {
            return "";
        } else {
            return this.about;
        }
    }

    public int getAge() {
        return age;
    }

    public int getFlag() {
        return flag;
    }

    public int getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }

    public String getName() {
        if (TextUtils.isEmpty(this.name)) {
            return "";
        } else {
            return this.name;
        }
    }

    public int getPoint() {
        return point;
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
