/*
 * Plain holder for one exchange option, pairing a code and name with a score and a jewel amount,
 * plus icon and description text.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class ExchangeInfo implements Serializable {

    /**
     * Every field starts at 0 or "", so a new instance has no null strings until a setter or a
     * direct assignment to these public fields puts one in.
     */
    public int code = 0;
    public String name = "";
    public int score = 0;
    public int jewel = 0;
    public String icon = "";
    public String des = "";

    public int getCode() {
        return code;
    }

    public int getJewel() {
        return jewel;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
