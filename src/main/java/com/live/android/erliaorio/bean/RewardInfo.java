/*
 * A Serializable pair of ints, a jewel amount and a type code, with plain accessors; both stay 0
 * until set, and the type values carry no meaning inside this class.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class RewardInfo implements Serializable {
    private int jewel;
    private int type;

    public int getJewel() {
        return jewel;
    }

    public int getType() {
        return type;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public void setType(int type) {
        this.type = type;
    }
}
