/*
 * Carries one ranking row, with Gson's SerializedName annotations binding the JSON keys uid, name,
 * head, income and age to public fields that callers read and write directly.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class Rank implements Serializable {
    @com.google.gson.annotations.SerializedName("uid")
    public int uid;
    @com.google.gson.annotations.SerializedName("name")
    public String name;
    @com.google.gson.annotations.SerializedName("head")
    public String head;
    @com.google.gson.annotations.SerializedName("income")
    public int income;
    @com.google.gson.annotations.SerializedName("age")
    public int age;
}
