/*
 * Stores label styling values as a Serializable bean: a level, box identifiers, a head box image
 * URL, two colors and a list of icon URLs, with no logic between fields.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LabelEntity implements Serializable {

    private int headBox;
    private String headBoxUrl;
    private int lv;
    private int lvBox;
    /**
     * Both colors are kept as long, so a value above Integer.MAX_VALUE is stored without overflow,
     * and code that needs an int must cast it.
     */
    private long nameColor;
    private long textColor;
    /**
     * The list starts empty, so the getter is non-null until setIconUrlList stores null. The
     * getter returns this same list object, so changes made through it change the entity.
     */
    private List<String> iconUrlList = new ArrayList<>();

    public int getHeadBox() {
        return headBox;
    }

    public String getHeadBoxUrl() {
        return headBoxUrl;
    }

    public List<String> getIconUrlList() {
        return iconUrlList;
    }

    public int getLv() {
        return lv;
    }

    public int getLvBox() {
        return lvBox;
    }

    public long getNameColor() {
        return nameColor;
    }

    public long getTextColor() {
        return textColor;
    }

    public void setHeadBox(int headBox) {
        this.headBox = headBox;
    }

    public void setHeadBoxUrl(String headBoxUrl) {
        this.headBoxUrl = headBoxUrl;
    }

    public void setIconUrlList(List<String> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setLvBox(int lvBox) {
        this.lvBox = lvBox;
    }

    public void setNameColor(long nameColor) {
        this.nameColor = nameColor;
    }

    public void setTextColor(long textColor) {
        this.textColor = textColor;
    }
}
