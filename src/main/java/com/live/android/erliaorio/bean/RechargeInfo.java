package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A recharge catalog item (JSON keys code, name, price, awardExtra). code identifies the item when
 * an order is placed; awardExtra is the bonus given on top, 0 for none.
 */
public class RechargeInfo implements Serializable {

    private int code;
    private String name;
    private String price;
    private int awardExtra;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getAwardExtra() {
        return awardExtra;
    }
}
