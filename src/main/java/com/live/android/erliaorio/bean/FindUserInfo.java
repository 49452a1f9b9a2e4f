/*
 * Holds one listed user's name, head, uid and call count, plus a greet state that comes from two
 * sources merged by isHasGreet.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class FindUserInfo implements Serializable {

    private int callNum;
    private boolean hasGreet;
    private String head;
    private int isGreet;
    private int isNew;
    private String name;
    private long uid;

    public int getCallNum() {
        return callNum;
    }

    public String getHead() {
        return head;
    }

    public int getIsGreet() {
        return isGreet;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getName() {
        return name;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Returns true if either the boolean was set or isGreet equals 1. For example, hasGreet false
     * with isGreet 1 gives true, while hasGreet false with isGreet 2 gives false. So
     * setHasGreet(false) cannot clear a state that isGreet 1 reports.
     */
    public boolean isHasGreet() {
        return hasGreet || getIsGreet() == 1;
    }

    public void setCallNum(int callNum) {
        this.callNum = callNum;
    }

    public void setHasGreet(boolean hasGreet) {
        this.hasGreet = hasGreet;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsGreet(int isGreet) {
        this.isGreet = isGreet;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
