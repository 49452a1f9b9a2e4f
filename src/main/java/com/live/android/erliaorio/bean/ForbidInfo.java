/*
 * Holds a block notice built from JSON. parseInfo reads the "uid", "content", "title", "unTime"
 * and "tip" keys into five fields, and the getters return them. The String overload parses the
 * text first and hands the object to the JSONObject overload. A parse failure is logged and leaves
 * the fields as they were.
 */
package com.live.android.erliaorio.bean;

import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.LogDataUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class ForbidInfo implements Serializable {

    private long forbid_id;
    private String forbid_reason;
    private String forbid_title;
    private String forbid_remove;
    private String forbid_appeal;

    /**
     * Fields stay at 0 and null until parseInfo runs, so the getters return null strings before
     * then.
     */
    public ForbidInfo() {
    }

    public String getForbid_appeal() {
        return forbid_appeal;
    }

    public long getForbid_id() {
        return forbid_id;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }

    public String getForbid_remove() {
        return forbid_remove;
    }

    public String getForbid_title() {
        return forbid_title;
    }

    /**
     * A null object returns early. Otherwise every field is overwritten, and missing keys become 0
     * or "" instead of keeping earlier values.
     */
    public void parseInfo(JSONObject obj) {
        if (obj == null) {
            return;
        }
        this.forbid_id = obj.optLong("uid", 0);
        this.forbid_reason = obj.optString("content", "");
        this.forbid_title = obj.optString("title", "");
        this.forbid_remove = obj.optString("unTime", "");
        this.forbid_appeal = obj.optString("tip", "");
    }

    public void parseInfo(String info) {
        try {
            JSONObject obj = new JSONObject(info);
            parseInfo(obj);
        } catch (Exception e) {
            LogDataUtils.printlnData(CommTool.getErrorStack(e, -1));
        }
    }
}
