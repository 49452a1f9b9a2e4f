/*
 * Holds one gift's display and pricing data as a Serializable bean, so a whole instance can be
 * passed through Java serialization. Plain getters and setters read and write private fields. The
 * one getter with logic is getGiftDesc, which builds its text from the two description parts.
 */
package com.live.android.erliaorio.bean;

import com.live.android.erliaorio.utils.StringUtils;

import java.io.Serializable;

public class GiftInfo implements Serializable {

    private int exp;
    private int gifHeight;
    //gif时长
    private int gifTime;
    /**
     * gifUrl, gifWidth, gifHeight and gifTime describe one animation together, but the class never
     * checks them or relates them to each other.
     */
    private String gifUrl;
    private int gifWidth;
    private int giftCode;
    private String giftDesc;
    private String giftDesc1;
    private String giftDesc2;
    private String giftIcon;
    private String giftName;
    private String giftTag;
    private int giftTagColor;
    private int giftType;
    private int isMore;
    private int moneyValue;
    private int num;
    /**
     * price and priceStr are stored independently and no method derives one from the other, so a
     * caller that sets one must set the other to keep them in step.
     */
    private int price;
    private String priceStr;
    private String starUserName;
    private String unit;

    public int getExp() {
        return exp;
    }

    public int getGifHeight() {
        return gifHeight;
    }

    public int getGifTime() {
        return gifTime;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public int getGifWidth() {
        return gifWidth;
    }

    public int getGiftCode() {
        return giftCode;
    }

    /**
     * Joins giftDesc1 and then giftDesc2 with no separator. Any part that StringUtils.isBlank
     * reports as blank becomes an empty string, so the result is never null. For example, "Rose "
     * and "x10" give "Rose x10", and if only the second part is blank the result is just the first
     * part.
     */
    public String getGiftDesc() {
        return new StringBuffer()
                .append(StringUtils.isBlank(giftDesc1) ? "" : giftDesc1)
                .append(StringUtils.isBlank(giftDesc2) ? "" : giftDesc2).toString();
    }

    public String getGiftDesc1() {
        return giftDesc1;
    }

    public String getGiftDesc2() {
        return giftDesc2;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftTag() {
        return giftTag;
    }

    public int getGiftTagColor() {
        return giftTagColor;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getIsMore() {
        return isMore;
    }

    public int getMoneyValue() {
        return moneyValue;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getStarUserName() {
        return starUserName;
    }

    public String getUnit() {
        return unit;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setGifHeight(int gifHeight) {
        this.gifHeight = gifHeight;
    }

    public void setGifTime(int gifTime) {
        this.gifTime = gifTime;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setGifWidth(int gifWidth) {
        this.gifWidth = gifWidth;
    }

    public void setGiftCode(int giftCode) {
        this.giftCode = giftCode;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftTag(String giftTag) {
        this.giftTag = giftTag;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public void setMoneyValue(int moneyValue) {
        this.moneyValue = moneyValue;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
