/*
 * Holds an invite code and its link as a Serializable bean with plain getters and setters.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class InviteInfo implements Serializable {

    /**
     * The code is a long, so it keeps values beyond the int range.
     */
    private long inviteCode;

    private String inviteUrl;

    public long getInviteCode() {
        return inviteCode;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteCode(long inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }
}
