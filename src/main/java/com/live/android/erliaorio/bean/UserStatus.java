package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * Pairs a long uid with an int status; both read 0 until set.
 */
public class UserStatus implements Serializable {
    @new_.byte_.do_.do_.for__2("uid")
    private long uid;
    @new_.byte_.do_.do_.for__2("status")
    private int status;

    public long getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
