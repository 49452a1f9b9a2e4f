package com.live.android.erliaorio.utils;

import android.text.TextUtils;

import com.live.android.erliaorio.bean.MessageInfo;

/**
 * Packs a message text and an fid into one string joined by the <###> marker and splits such
 * strings back apart. When the marker is absent, getFidByString returns the whole value, while
 * getFId and getFidNullable return null.
 */
public class MessageUtil {
    public static final String MESSAGE_SPLIT_KEY = "<###>";

    public static String buildContent(String content, String fid){
        return content + MESSAGE_SPLIT_KEY + fid;
    }

    public static String getMessageBody(MessageInfo messageInfo) {
        if (messageInfo == null || TextUtils.isEmpty(messageInfo.getBody())) {
            return null;
        }
        if (!messageInfo.getBody().contains(MESSAGE_SPLIT_KEY)) {
            return messageInfo.getBody();
        }
        // split takes a regex, but the marker has no special characters, so it splits on the
        // literal text; only the part before the first marker is kept.
        return messageInfo.getBody().split(MESSAGE_SPLIT_KEY)[0];
    }

    public static String getMessageByString(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        if (!value.contains(MESSAGE_SPLIT_KEY)) {
            return value;
        }
        return value.split(MESSAGE_SPLIT_KEY)[0];
    }

    public static String getFId(MessageInfo messageInfo) {
        if (messageInfo == null || TextUtils.isEmpty(messageInfo.getBody())) {
            return null;
        }
        if (!messageInfo.getBody().contains(MESSAGE_SPLIT_KEY)) {
            return null;
        }
        // Returns the text after the first marker, up to any second one; for example, "hi<###>42"
        // gives "42".
        return messageInfo.getBody().split(MESSAGE_SPLIT_KEY)[1];
    }

    public static String getFidByString(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        if (!value.contains(MESSAGE_SPLIT_KEY)) {
            return value;
        }
        return value.split(MESSAGE_SPLIT_KEY)[1];
    }

    public static String getFidNullable(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        if (!value.contains(MESSAGE_SPLIT_KEY)) {
            return null;
        }
        return value.split(MESSAGE_SPLIT_KEY)[1];
    }

    /**
     * Checks only the text before the first "<>" against the two codes shown; an exception from
     * the split is swallowed and yields false.
     */
    public static boolean isTurnbackMessage(String value){
        if(TextUtils.isEmpty(value)){
            return false;
        }

        boolean result = false;
        try{
            String[] arr = value.split("<>");
            if(arr[0].equals("95270") || arr[0].equals("95271")){
                result = true;
            }
        }catch (Exception e){

        }
        return result;
    }
}
