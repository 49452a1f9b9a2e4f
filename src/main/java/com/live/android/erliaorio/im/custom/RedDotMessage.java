/*
 * Custom RongIM message content that carries a single integer subType and is tagged so the SDK
 * stores it and counts it as unread. It moves through two formats. encode writes UTF-8 JSON
 * holding subType and, when set, the user info, and the byte[] constructor reads that back.
 * writeToParcel and the Parcel constructor copy only subType between processes. obtain builds an
 * instance for sending.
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

@MessageTag(value = "APP:RedDotMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED )
public class RedDotMessage extends MessageContent {

    private int subType;

    public RedDotMessage() {
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public static RedDotMessage obtain(int subType) {

        RedDotMessage model = new RedDotMessage();
        model.subType = subType;

        return model;
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("subType", getSubType());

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


    /**
     * Android looks up this field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<RedDotMessage> CREATOR = new RedDotMessageCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getSubType());
    }

    /**
     * Decodes JSON made by encode. Null data, bytes that cannot be decoded or malformed JSON are
     * logged and leave subType at 0. For example, {"subType":3} gives 3, and a missing key also
     * leaves 0.
     */
    public RedDotMessage(byte[] data) {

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

            if (jsonObj.has("subType"))
                setSubType(jsonObj.optInt("subType"));

        } catch (JSONException e) {
            RLog.e("融云", "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads the single int written by writeToParcel, so both methods must keep the same type.
     */
    public RedDotMessage(Parcel in) {
        setSubType(ParcelUtils.readIntFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
