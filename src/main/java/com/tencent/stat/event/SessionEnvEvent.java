/*
 * Builds a SESSION_ENV analytics event whose payload holds the user type, an optional config
 * object and the environment fields that SessionEnvWriter adds.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.common.SessionEnvWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionEnvEvent extends StatEvent {
    private SessionEnvWriter envWriter;
    private JSONObject config = null;

    public SessionEnvEvent(Context context, int sessionId, JSONObject config) {
        super(context, sessionId);
        this.envWriter = new SessionEnvWriter(context);
        this.config = config;
    }

    @Override
    public EventType getType() {
        return EventType.SESSION_ENV;
    }

    @Override
    public boolean fillPayload(JSONObject content) throws JSONException {
        content.put("ut", this.identity.getUserType());
        if (this.config != null) {
            content.put("cfg", this.config);
        }
        // The writer runs last on the same object, so any key it writes replaces an identically
        // named value placed earlier.
        this.envWriter.write(content);
        return true;
    }
}
