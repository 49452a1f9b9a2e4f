package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A bill record (JSON keys id, tradeTime, desc, cost, icon, remark, auditFlag, redpacketAmt).
 * tradeTime is in milliseconds; cost and redpacketAmt are shown as the server sends them.
 * auditFlag is the withdrawal review state (2 and 3 are shown as review results).
 */
public class BillInfo implements Serializable {

    private long id;
    private long tradeTime;
    private String desc;
    private String cost;
    private String icon;
    private String remark;
    private int auditFlag;
    private String redpacketAmt;

    public long getId() {
        return id;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getCost() {
        return cost;
    }

    public String getIcon() {
        return icon;
    }

    public String getRemark() {
        return remark;
    }

    public int getAuditFlag() {
        return auditFlag;
    }

    public String getRedpacketAmt() {
        return redpacketAmt;
    }
}
