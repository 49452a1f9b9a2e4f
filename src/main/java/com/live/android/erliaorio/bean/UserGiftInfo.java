/*
 * Serializable description of one gift entry (an icon string, a numeric code, a name and a count),
 * used as the element type of UserDetailInfo's gift list.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class UserGiftInfo  implements Serializable {
   private String giftIcon;
   private int giftCode;
   private String giftName;
   /**
    * A plain int count that reads 0 until setGiftNum is called.
    */
   private int giftNum;

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getGiftCode() {
        return giftCode;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftCode(int giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getGiftNum() {
        return giftNum;
    }
}
