package com.live.android.erliaorio.im;

import java.io.Serializable;

/**
 * The RongCloud login the server hands in every user reply as "rcIMInfo": the token MainActivity
 * connects with, and the IM user id the token belongs to. Serializable because UserDetailInfo is
 * written as a whole.
 */
public class RcIMInfo implements Serializable {

    private String token;

    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
