package com.tencent.stat.common;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tencent MTA JSON helpers (com.tencent.stat.common).
 */
public class JsonUtil {

    /**
     * Puts the value only when it is not empty.
     */
    public static void putString(JSONObject json, String key, String value) throws JSONException {
        if (value != null && value.length() > 0) {
            json.put(key, value);
        }
    }

    /**
     * The page is named by the class of the context showing it, e.g. the activity.
     */
    public static String generatePageId(Context context) {
        return context == null ? "" : context.getClass().getName();
    }
}
