/*
 * Wraps one user entry as Gson reads it: a greeting flag, a list of Photo objects and a nested
 * UserSimpleModel holding the profile. The outer object only stores and hands out these three
 * parts. The profile values live in the nested model, whose getAbout and getName turn null or
 * empty text into "" while its other getters return raw values. Both classes are Serializable so
 * the whole entry, photos included, can be passed as one value, which also requires Photo to be
 * serializable.
 */
package com.live.android.erliaorio.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FemaleUser implements Serializable {

    /**
     * Int flag read from "isGreet"; it stays 0 when the key is absent.
     */
    @SerializedName(value = "isGreet") private int isGreet;
    /**
     * The key is spelled "photeList" to match the JSON. Changing it to the field's spelling would
     * leave photos null after parsing. Null also results when the key is missing, so callers must
     * check before iterating.
     */
    @SerializedName(value = "photeList") private List<Photo> photos;
    @SerializedName(value = "userSimple") private UserSimpleModel userSimple;

    public int getIsGreet() {
        return isGreet;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public UserSimpleModel getUserSimple() {
        return userSimple;
    }

    public void setIsGreet(int isGreet) {
        this.isGreet = isGreet;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setUserSimple(UserSimpleModel userSimple) {
        this.userSimple = userSimple;
    }

    /**
     * Static, so an instance holds no reference to an outer FemaleUser and can be built or
     * serialized on its own. Its fields and keys mirror FemaleMatcher.
     */
    public static class UserSimpleModel implements Serializable{

        @SerializedName(value = "about") private String about;
        @SerializedName(value = "age") private int age;
        @SerializedName(value = "city") private String city;
        @SerializedName(value = "gender") private int gender;
        @SerializedName(value = "head") private String head;
        @SerializedName(value = "level") private int level;
        @SerializedName(value = "name") private String name;
        @SerializedName(value = "number") private int number;
        @SerializedName(value = "onlineTime") private String onlineTime;
        @SerializedName(value = "second") private int second;
        @SerializedName(value = "shortId") private int shortId;
        @SerializedName(value = "status") private int status;
        /**
         * uid is a long while shortId and number are ints, so only uid can hold values past
         * 2147483647.
         */
        @SerializedName(value = "uid") private long uid;
        @SerializedName(value = "valid") private int valid;

        /**
         * Maps both a missing and an empty "about" to "", so callers get "" rather than null. A
         * value of "hi" comes back unchanged.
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

        /**
         * Same rule as getAbout: null or "" becomes "" and any other name is returned as is.
         */
        public String getName() {
            if (TextUtils.isEmpty(this.name)) {
                return "";
            } else {
                return this.name;
            }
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
}
