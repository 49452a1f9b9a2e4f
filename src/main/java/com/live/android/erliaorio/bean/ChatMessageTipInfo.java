package com.live.android.erliaorio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The tips shown above a private chat (JSON keys authTips, missedTips, newComerTips,
 * countDownTime). countDownTime is in seconds. The anchor notice images come from the reply's
 * "anchorNotices" array and are set after parsing.
 */
public class ChatMessageTipInfo implements Serializable {

    private String authTips;
    private String missedTips;
    private String newComerTips;
    private long countDownTime;
    private List<String> anchorNoticesList;

    public String getAuthTips() {
        return authTips;
    }

    public String getMissedTips() {
        return missedTips;
    }

    public String getNewComerTips() {
        return newComerTips;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public List<String> getAnchorNoticesList() {
        return anchorNoticesList;
    }

    public void setAnchorNoticesList(List<String> anchorNoticesList) {
        this.anchorNoticesList = anchorNoticesList;
    }
}
