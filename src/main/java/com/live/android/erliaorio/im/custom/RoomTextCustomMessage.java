/*
 * Custom RongIM message for room text that carries a content string, a name and three long ids:
 * callId, fromUid and msgId. encode turns them, plus optional user info, into UTF-8 JSON, and the
 * byte[] constructor parses that back field by field. writeToParcel and the Parcel constructor
 * move the same five fields across processes in one fixed order. Its tag flag is NONE, so the SDK
 * neither stores nor counts it.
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

@MessageTag(value = "APP:RoomTextMsg", flag = MessageTag.NONE )
public class RoomTextCustomMessage extends MessageContent {

    private String content,name;
    private long callId,fromUid,msgId;

    public RoomTextCustomMessage() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    /**
     * Factory used when sending; it sets all five fields directly and keeps null strings as given.
     */
    public static RoomTextCustomMessage obtain(String content, String name,long callId, long fromUid,long msgId) {

        RoomTextCustomMessage model = new RoomTextCustomMessage();
        model.content = content;
        model.name = name;
        model.callId = callId;
        model.fromUid = fromUid;
        model.msgId = msgId;

        return model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null content or name is left
            // out of the JSON, and the receiver then keeps null.
            jsonObj.put("content", getContent());
            jsonObj.put("name", getName());
            jsonObj.put("callId", getCallId());
            jsonObj.put("fromUid", getFromUid());
            jsonObj.put("msgId", getMsgId());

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


    public static final Parcelable.Creator<RoomTextCustomMessage> CREATOR = new RoomTextCustomMessageCreator();

    /**
     * Writes the two strings and then the three longs; the Parcel constructor must read them back
     * in exactly this order and with these types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getCallId());
        ParcelUtils.writeToParcel(dest, getFromUid());
        ParcelUtils.writeToParcel(dest, getMsgId());
    }

    /**
     * Parses JSON made by encode. Null data, bytes that cannot be decoded or malformed JSON are
     * logged, and every field keeps its default (null strings, zero ids).
     */
    public RoomTextCustomMessage(byte[] data) {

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

            // Each key is optional. For example, {"content":"hi","callId":7} sets content to hi
            // and callId to 7, leaves name null, and leaves fromUid and msgId at 0.
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));

            if (jsonObj.has("name"))
                setName(jsonObj.optString("name"));

            if (jsonObj.has("callId"))
                setCallId(jsonObj.optLong("callId"));

            if (jsonObj.has("fromUid"))
                setFromUid(jsonObj.optLong("fromUid"));

            if (jsonObj.has("msgId"))
                setMsgId(jsonObj.optLong("msgId"));

        } catch (JSONException e) {
            RLog.e("融云", "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads in writeToParcel's order; reordering these lines would mix up the three longs, since
     * they share a type.
     */
    public RoomTextCustomMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setCallId(ParcelUtils.readLongFromParcel(in));
        setFromUid(ParcelUtils.readLongFromParcel(in));
        setMsgId(ParcelUtils.readLongFromParcel(in));

    }

    @Override
    public int describeContents() {
        return 0;
    }

}
