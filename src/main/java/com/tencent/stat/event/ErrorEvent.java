/*
 * Builds an ERROR analytics event from a throwable and an error code. The stack trace is rendered
 * to text once in the constructor, so fillPayload only copies stored values into "er" and "ea".
 */
package com.tencent.stat.event;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorEvent extends StatEvent {
    private int maxStackDepth = 100;
    private String stackTrace;
    private int errorCode;

    public ErrorEvent(Context context, int sessionId, int errorCode, Throwable th) {
        super(context, sessionId);
        StackTraceElement[] trace = th.getStackTrace();
        // Traces longer than 100 frames are cut to their first 100, so 250 frames become 100;
        // setStackTrace changes the caller's throwable itself, not a copy.
        if (trace != null && trace.length > this.maxStackDepth) {
            StackTraceElement[] newTrace = new StackTraceElement[this.maxStackDepth];
            for (int i = 0; i < this.maxStackDepth; i++) {
                newTrace[i] = trace[i];
            }
            th.setStackTrace(newTrace);
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        this.stackTrace = stringWriter.toString();
        this.errorCode = errorCode;
        printWriter.close();
    }

    @Override
    public EventType getType() {
        return EventType.ERROR;
    }

    @Override
    public boolean fillPayload(JSONObject jsonObj) throws JSONException {
        jsonObj.put("er", this.stackTrace);
        jsonObj.put("ea", this.errorCode);
        return true;
    }
}
