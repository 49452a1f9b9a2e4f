/*
 * Plain holder for one gift: its code, name and icon, plus the URL, width, height and play time of
 * its animation, each with an unchecked getter and setter.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class GiftEntity implements Serializable {

    private int giftCode;
    private String giftName;
    private String gifUrl;
    private String giftIcon;
    /**
     * Width and height are stored as given; nothing here checks that they are positive or scales
     * them.
     */
    private int gifWidth;
    private int gifHeight;

    /**
     * The play time is a bare int with no unit fixed by this class, so the code that sets it and
     * the code that reads it must agree on the unit.
     */
    private int gifTime; // gif图的播放时间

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

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        return giftName;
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
}
