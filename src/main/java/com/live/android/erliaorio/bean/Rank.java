package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * Fields are public and mutable, and each annotation string matches its field's name.
 */
public class Rank implements Serializable {
    @new_.byte_.do_.do_.for__2("uid")
    public int uid;
    @new_.byte_.do_.do_.for__2("name")
    public String name;
    @new_.byte_.do_.do_.for__2("head")
    public String head;
    @new_.byte_.do_.do_.for__2("income")
    public int income;
    @new_.byte_.do_.do_.for__2("age")
    public int age;
}
