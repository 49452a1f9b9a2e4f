/*
 * Builds an ADDITION analytics event whose payload is a "qq" value from StatConfig plus every
 * entry of a caller-supplied map, written after StatEvent's shared header fields.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.StatConfig;
import com.tencent.stat.common.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdditionEvent extends StatEvent {
    Map<String, ?> extras = null;

    public AdditionEvent(Context context, int sessionId, Map<String, ?> extras) {
        super(context, sessionId);
        this.extras = extras;
    }

    @Override
    public EventType getType() {
        return EventType.ADDITION;
    }

    @Override
    public boolean fillPayload(JSONObject jsonObj) throws JSONException {
        JsonUtil.putString(jsonObj, "qq", StatConfig.getQq());
        if (this.extras != null && this.extras.size() > 0) {
            for (Map.Entry<String, ?> e : this.extras.entrySet()) {
                // Map keys go straight into the event object, so a key equal to "qq" or to a
                // header key such as "ts" replaces the value already written.
                jsonObj.put((String) e.getKey(), e.getValue());
            }
        }
        return true;
    }
}
