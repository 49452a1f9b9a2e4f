/*
 * Serializable price tier entry, one element of WorkStationInfo's price list, pairing a level
 * number and a level string with a price.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class WorkStationPriceInfo implements Serializable {
    private int level;
    private String levelStr;
    /**
     * An int, so prices carry no fractional part.
     */
    private int price;

    public int getLevel() {
        return level;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public int getPrice() {
        return price;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelStr(String levelStr) {
        this.levelStr = levelStr;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
