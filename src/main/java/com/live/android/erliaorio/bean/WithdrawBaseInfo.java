/*
 * Serializable withdrawal summary holding scores, a red-packet amount, rule and withdrawal URLs,
 * an invite switch and a skip type. Some fields have both accessors, while others can only be
 * read.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class WithdrawBaseInfo implements Serializable {
    /**是不是只是打赏入口*/
    private int skipType;
    //---------------------- 直播例提现----------------------
    private int weekScore;
    /**提现规则*/
    private String ruleUrl;
    /**
     * Stored as a double; it has a getter but no setter, so it is filled only by reflection or
     * deserialization.
     */
    private double redpacketAmt;
    /**提现网址*/
    private String withdrawUrl;
    private int inviteSwitch;
    /**
     * liveScore and giftScore, like redpacketAmt, have getters only and read 0 until they are
     * filled reflectively.
     */
    private int liveScore;
    private int giftScore;

    public int getGiftScore() {
        return giftScore;
    }

    public int getInviteSwitch() {
        return inviteSwitch;
    }

    public int getLiveScore() {
        return liveScore;
    }


    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }


    //---------------------- 直播例提现----------------------
    public int getWeekScore() {
        return weekScore;
    }

    public void setWeekScore(int weekScore) {
        this.weekScore = weekScore;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setWithdrawUrl(String withdrawUrl) {
        this.withdrawUrl = withdrawUrl;
    }

    public void setInviteSwitch(int inviteSwitch) {
        this.inviteSwitch = inviteSwitch;
    }


    public double getRedpacketAmt() {
        return redpacketAmt;
    }

    public String getWithdrawUrl() {
        return withdrawUrl;
    }
}
