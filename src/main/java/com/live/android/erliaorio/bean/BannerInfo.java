package com.live.android.erliaorio.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A banner or splash image: imgUrl is shown and jumpUrl is opened on a tap.
 */
public class BannerInfo implements Serializable {

    private String imgUrl;
    private String jumpUrl;

    public BannerInfo() {
    }

    /**
     * A null object leaves both fields unchanged. Missing keys give empty strings.
     */
    public void parseInfo(JSONObject obj) {
        if (obj == null) {
            return;
        }
        this.imgUrl = obj.optString("imgUrl", "");
        this.jumpUrl = obj.optString("jumpUrl", "");
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
