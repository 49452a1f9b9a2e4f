package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * Fields are public and mutable, and the int fields read 0 until assigned.
 */
public class Tag implements Serializable{
    @new_.byte_.do_.do_.for__2("name")
    public String name;
    @new_.byte_.do_.do_.for__2("id")
    public int id;
    @new_.byte_.do_.do_.for__2("state")
    public int state;
    @new_.byte_.do_.do_.for__2("orderNum")
    public int orderNum;
}
