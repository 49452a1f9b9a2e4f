/*
 * A Serializable, Gson-mapped record of ten values with plain pass-through accessors. Each
 * SerializedName string equals its field name, so renaming a field in code keeps the JSON key,
 * while editing an annotation changes which key is read.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class SignIn implements Serializable {

    @com.google.gson.annotations.SerializedName("number")
    private int number;
    @com.google.gson.annotations.SerializedName("id")
    private int id;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    /**
     * type and finishState are bare int codes with no meaning assigned here; a key missing from
     * the JSON leaves them at 0, which looks the same as an explicit 0.
     */
    @com.google.gson.annotations.SerializedName("type")
    private int type;
    /**
     * sortIndex is only stored; no ordering logic exists in this class, so any sort by it happens
     * in callers.
     */
    @com.google.gson.annotations.SerializedName("sortIndex")
    private int sortIndex;
    /**
     * createTime stays raw text and is never parsed here as a date, so handling its format falls
     * to callers.
     */
    @com.google.gson.annotations.SerializedName("createTime")
    private String createTime;
    @com.google.gson.annotations.SerializedName("description")
    private String description;
    @com.google.gson.annotations.SerializedName("course")
    private String course;
    /**
     * balance is an int, so a JSON value with a fraction, such as 1.5, or one beyond int range
     * fails Gson parsing instead of being truncated.
     */
    @com.google.gson.annotations.SerializedName("balance")
    private int balance;
    @com.google.gson.annotations.SerializedName("finishState")
    private int finishState;

    public int getBalance() {
        return balance;
    }

    public String getCourse() {
        return course;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getFinishState() {
        return finishState;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getType() {
        return type;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinishState(int finishState) {
        this.finishState = finishState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setType(int type) {
        this.type = type;
    }
}
