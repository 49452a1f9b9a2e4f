/*
 * Custom RongIM voice message that holds an integer duration and is tagged so the SDK stores it
 * and counts it as unread. encode writes duration and, when set, user info as UTF-8 JSON, and the
 * byte[] constructor reads duration back. writeToParcel and the Parcel constructor pass only
 * duration between processes. obtain builds a message for sending.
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

@MessageTag(value = "APP:VoiceMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED )
public class VoiceCustomMessage extends MessageContent {

    /**
     * Shown by VoiceMessageProvider as the number next to the voice icon and as the list-preview
     * text.
     */
    private int duration;

    public VoiceCustomMessage() {
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public static VoiceCustomMessage obtain(int duration) {

        VoiceCustomMessage model = new VoiceCustomMessage();
        model.duration = duration;

        return model;
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("duration", getDuration());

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


    public static final Parcelable.Creator<VoiceCustomMessage> CREATOR = new VoiceCustomMessageCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getDuration());
    }

    /**
     * Parses JSON made by encode. Null data, bytes that cannot be decoded or malformed JSON are
     * logged and leave duration at 0. For example, {"duration":12} gives 12, and a missing key
     * leaves 0.
     */
    public VoiceCustomMessage(byte[] data) {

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

            if (jsonObj.has("duration"))
                setDuration(jsonObj.optInt("duration"));

        } catch (JSONException e) {
            RLog.e("融云", "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads the single int written by writeToParcel, so both methods must keep the same type.
     */
    public VoiceCustomMessage(Parcel in) {
        setDuration(ParcelUtils.readIntFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
