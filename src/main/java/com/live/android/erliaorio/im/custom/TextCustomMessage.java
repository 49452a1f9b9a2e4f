/*
 * Custom RongIM text message that holds one content string and is tagged so the SDK stores it and
 * counts it as unread. encode writes content and, when set, user info as UTF-8 JSON, and the
 * byte[] constructor reads content back. writeToParcel and the Parcel constructor pass only
 * content between processes. obtain builds a message for sending.
 */
package com.live.android.erliaorio.im.custom;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "APP:TextMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED )
public class TextCustomMessage extends MessageContent {

    private String content;

    public TextCustomMessage() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static TextCustomMessage obtain(String content) {

        TextCustomMessage model = new TextCustomMessage();
        model.content = content;

        return model;
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            // A null content removes the key from the JSON, so the decoding side keeps content
            // null.
            jsonObj.put("content", getContent());

            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
        } catch (JSONException e) {
            RLog.e("融云", "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("融云", "UnsupportedEncodingException ", e);
        }
        // Reached only when UTF-8 encoding throws, in which case the caller gets null.
        return null;
    }


    public static final Parcelable.Creator<TextCustomMessage> CREATOR = new TextCustomMessageCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
    }

    /**
     * Parses JSON made by encode. Null data, bytes that cannot be decoded or malformed JSON are
     * logged and leave content null. For example, {"content":"hi"} sets hi, and {} leaves null.
     */
    public TextCustomMessage(byte[] data) {

        String jsonStr = null;

        if ( data == null ) {
            RLog.e("融云", "data is null ");
            return;
        }

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e("融云", "UnsupportedEncodingException ", e1);
        }

        if (jsonStr == null) {
            Log.e("融云", "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));

        } catch (JSONException e) {
            RLog.e("融云", "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads the single string written by writeToParcel, so both methods must stay in step.
     */
    public TextCustomMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
