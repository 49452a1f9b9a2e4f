/*
 * Builds a PAGE_VIEW analytics event holding a page id generated from the context when the event
 * is created, an optional referrer and an optional duration. fillPayload writes these as "pi",
 * "rf" and "du".
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.common.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PageViewEvent extends StatEvent {
    Long duration = null;
    String pageId;
    String referrer;

    public PageViewEvent(Context context, String referrer, int sessionId, Long duration) {
        super(context, sessionId);
        this.referrer = referrer;
        this.pageId = JsonUtil.generatePageId(context);
        this.duration = duration;
    }

    @Override
    public EventType getType() {
        return EventType.PAGE_VIEW;
    }

    @Override
    public boolean fillPayload(JSONObject jsonObj) throws JSONException {
        jsonObj.put("pi", this.pageId);
        JsonUtil.putString(jsonObj, "rf", this.referrer);
        // A null duration leaves "du" out entirely rather than writing zero.
        if (this.duration != null) {
            jsonObj.put("du", this.duration);
        }
        return true;
    }

    public String getPageId() {
        return this.pageId;
    }
}
