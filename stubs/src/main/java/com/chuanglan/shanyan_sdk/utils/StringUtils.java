package com.chuanglan.shanyan_sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Shanyan SDK string helpers (com.chuanglan.shanyan_sdk.utils): emptiness checks
 * and the result text handed to the listeners.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * The result text of a code: {"innerCode":code,"innerDesc":innerDesc,"desc":desc}.
     */
    public static String formatError(int code, String innerDesc, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("innerCode", code);
            json.put("innerDesc", innerDesc);
            json.put("desc", desc);
        } catch (JSONException ignore) {
        }
        return json.toString();
    }
}
