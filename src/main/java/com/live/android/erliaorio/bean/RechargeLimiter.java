/*
 * A plain mutable holder of five strings with matching getters and setters that validate and
 * convert nothing; unlike the neighbouring beans, it is not Serializable.
 */
package com.live.android.erliaorio.bean;

public class RechargeLimiter {
    private String awardExtrs;
    private String code;
    /**
     * jewel and price are kept as text, so a caller doing arithmetic must parse them and handle
     * null or non-numeric values itself.
     */
    private String jewel;
    private String name;
    private String price;

    public String getAwardExtrs() {
        return awardExtrs;
    }

    public String getCode() {
        return code;
    }

    public String getJewel() {
        return jewel;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public void setAwardExtrs(String awardExtrs) {
        this.awardExtrs = awardExtrs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setJewel(String jewel) {
        this.jewel = jewel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
