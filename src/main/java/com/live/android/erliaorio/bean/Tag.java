/*
 * A Serializable, Gson-mapped record whose public name, id, state and orderNum fields bind to JSON
 * keys of the same names and are accessed directly.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class Tag implements Serializable{
    @com.google.gson.annotations.SerializedName("name")
    public String name;
    @com.google.gson.annotations.SerializedName("id")
    public int id;
    @com.google.gson.annotations.SerializedName("state")
    public int state;
    @com.google.gson.annotations.SerializedName("orderNum")
    public int orderNum;
}
