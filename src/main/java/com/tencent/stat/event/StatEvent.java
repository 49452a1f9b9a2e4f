/*
 * Base class of the analytics events. The constructor captures the app key, the time in seconds,
 * the session id and the user info. encode writes these as shared header fields and then asks the
 * subclass for its payload through fillPayload.
 */
package com.tencent.stat.event;

import android.content.Context;
import android.util.Log;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatServiceHelper;
import com.tencent.stat.common.JsonUtil;
import com.tencent.stat.common.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StatEvent {
    protected String appKey;
    protected Context context;
    protected long timestamp;

    protected int sessionId;
    protected UserInfo identity = null;

    StatEvent(Context context, int sessionId) {
        this.context = context;
        this.appKey = StatConfig.getAppKey(context);
        // Whole seconds: 12345678 ms becomes 12345.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.sessionId = sessionId;
        this.identity = StatServiceHelper.getInstance(context).getUserInfo(context);
    }

    public Context getContext() {
        return this.context;
    }

    public boolean encode(JSONObject jsonObj) {
        boolean result;
        try {
            JsonUtil.putString(jsonObj, "ky", this.appKey);
            jsonObj.put("et", getType().getValue());
            jsonObj.put("ui", this.identity.getUserId());
            JsonUtil.putString(jsonObj, "mc", this.identity.getMachineCode());
            jsonObj.put("si", this.sessionId);
            jsonObj.put("ts", this.timestamp);
            // The payload is written after the header, so a subclass key with a header name
            // replaces the header value.
            result = fillPayload(jsonObj);
        } catch (JSONException e) {
            Log.e("Event", "Failed to encode", e);
            result = false;
        }
        return result;
    }

    public abstract EventType getType();

    public long getTimestamp() {
        return this.timestamp;
    }

    public abstract boolean fillPayload(JSONObject content) throws JSONException;

    public String toJsonString() {
        JSONObject json = new JSONObject();
        // The boolean from encode is ignored, so after a JSONException the text holds only the
        // fields written before the failure.
        encode(json);
        return json.toString();
    }
}
