/*
 * Holds share text, image, link and title loaded from a JSONObject by parseInfo, plus an id that
 * only setId assigns.
 */
package com.live.android.erliaorio.bean;

import org.json.JSONObject;

public class ShareInfo {
    private String share_content;
    private String share_image;
    private String share_link;
    private String share_title;
    private long id;

    public long getId() {
        return id;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getShare_title() {
        return share_title;
    }

    /**
     * Maps the JSON keys description, img, link and title onto the fields. optString gives "" when
     * a key is absent, and a null obj throws NullPointerException.
     */
    public void parseInfo(JSONObject obj) {
        share_content = obj.optString("description", "");
        share_image = obj.optString("img", "");
        share_link = obj.optString("link", "");
        share_title = obj.optString("title", "");
    }

    public void setId(long id) {
        this.id = id;
    }
}
