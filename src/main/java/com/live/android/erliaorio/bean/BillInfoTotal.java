package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A month's bill total (JSON keys monthInt, monthStr, totalValue, totalRedpacketAmt). monthInt
 * names the month when its bills are requested; monthStr is its label.
 */
public class BillInfoTotal implements Serializable {

    private int monthInt;
    private String monthStr;
    private String totalValue;
    private String totalRedpacketAmt;

    public int getMonthInt() {
        return monthInt;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public String getTotalRedpacketAmt() {
        return totalRedpacketAmt;
    }
}
