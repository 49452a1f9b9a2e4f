/*
 * Serializable pairing of a user id with an integer status code, both read and written through
 * plain accessors.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class UserStatus implements Serializable {
    /**
     * Fixed Gson keys keep the JSON names stable if these fields are renamed.
     */
    @com.google.gson.annotations.SerializedName("uid")
    private long uid;
    @com.google.gson.annotations.SerializedName("status")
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
