/*
 * A Serializable holder of three invite strings and a list of notice strings, with package-private
 * fields and plain accessors.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;
import java.util.List;

public class TextConfigInfo implements Serializable {

    String inviteTitle;
    String inviteSubTitle;
    String inviteIcon;
    List<String> notice;

    public String getInviteIcon() {
        return inviteIcon;
    }

    public String getInviteSubTitle() {
        return inviteSubTitle;
    }

    public String getInviteTitle() {
        return inviteTitle;
    }

    /**
     * Returns the stored list itself, which is null until set, so a caller that modifies it
     * changes this object.
     */
    public List<String> getNotice() {
        return notice;
    }

    public void setInviteIcon(String inviteIcon) {
        this.inviteIcon = inviteIcon;
    }

    public void setInviteSubTitle(String inviteSubTitle) {
        this.inviteSubTitle = inviteSubTitle;
    }

    public void setInviteTitle(String inviteTitle) {
        this.inviteTitle = inviteTitle;
    }

    public void setNotice(List<String> notice) {
        this.notice = notice;
    }
}
