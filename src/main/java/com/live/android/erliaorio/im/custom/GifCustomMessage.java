/*
 * Carries a gift-style chat message: a url, icon and name, an int time and fromRoom, the sender's
 * name and head url, and a call id. obtain sets the fields directly, and encode writes all eight
 * keys, plus "user" when present, as UTF-8 JSON. The byte[] constructor reads back only the keys
 * it finds. writeToParcel and the Parcel constructor move the fields in one fixed order that both
 * must share.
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

@MessageTag(value = "APP:GifMsg", flag = MessageTag.ISCOUNTED)
public class GifCustomMessage extends MessageContent {
    /**
     * String fields stay null and numeric fields stay 0 when the object comes from the no-arg
     * constructor or from a payload that lacks the key.
     */
    private String url;
    private int time;
    private String icon;
    private String name;
    private int fromRoom;
    private String fromUserName;
    private long callId;
    private String fromUserHead;

    //Static Method
    public static GifCustomMessage obtain(String url, int time, String icon, String name, int fromRoom, String fromUserName, long callId, String headUrl) {
        // The headUrl argument is stored in fromUserHead and is serialized under the key
        // "fromUserHead".
        GifCustomMessage gifMsg = new GifCustomMessage();

        gifMsg.url = url;
        gifMsg.time = time;
        gifMsg.icon = icon;
        gifMsg.name = name;
        gifMsg.fromRoom = fromRoom;
        gifMsg.fromUserName = fromUserName;
        gifMsg.callId = callId;
        gifMsg.fromUserHead = headUrl;

        return gifMsg;
    }


    /**
     * Null data leaves every field at its default, and absent keys leave their fields untouched.
     * For example, {"name":"rose","time":3} gives name "rose", time 3, url null, fromRoom 0 and
     * callId 0.
     */
    public GifCustomMessage(byte[] data) {
        if (data == null) {
            RLog.e("融云", "data is null ");
            return;
        }

        String jsonStr = null;

        try {
            // UTF-8 is a required charset, so the catch is not expected to run; a null jsonStr
            // only leads to the log in the else branch.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e("融云", "UnsupportedEncodingException ", e1);
        }

        if (jsonStr != null) {
            try {
                // Malformed JSON is logged here, and the object keeps whatever fields were set
                // before the exception.
                JSONObject jsonObj = new JSONObject(jsonStr);

                if (jsonObj.has("url")) {
                    setUrl(jsonObj.optString("url"));
                }

                if (jsonObj.has("time")) {
                    // optInt truncates a double such as 3.7 to 3 and returns 0 for a non-numeric
                    // value.
                    setTime(jsonObj.optInt("time"));
                }

                if (jsonObj.has("icon")) {
                    setIcon(jsonObj.optString("icon"));
                }

                if (jsonObj.has("name")) {
                    setName(jsonObj.optString("name"));
                }
                if (jsonObj.has("fromRoom")) {
                    setFromRoom(jsonObj.optInt("fromRoom"));
                }
                // The JSON key "fromUserName" is read through setFromUserName. Renaming the key
                // breaks messages already encoded with it.
                if (jsonObj.has("fromUserName")) {
                    setFromUserName(jsonObj.optString("fromUserName"));
                }
                if (jsonObj.has("callId")) {
                    // callId is read as a long, matching its type in encode and in the Parcel.
                    setCallId(jsonObj.optLong("callId"));
                }
                if (jsonObj.has("fromUserHead")) {
                    setFromUserHead(jsonObj.optString("fromUserHead"));
                }
            } catch (JSONException e) {
                RLog.e("融云", "JSONException " + e.getMessage());
            }

        } else {
            Log.e("融云", "jsonStr is null ");
        }
    }

    /**
     * 将消息属性封装到 JSONObject 中，并转换成字节数组
     *
     * @return 消息数据的字节数组
     */
    @Override
    public byte[] encode() {
        // Null string fields are dropped by put, so they are absent from the payload and decode
        // back as null.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("url", getUrl());
            // time and fromRoom are ints and so are always written; fromRoom 0 still appears as
            // "fromRoom":0.
            jsonObj.put("time", getTime());
            jsonObj.put("icon", getIcon());
            jsonObj.put("name", getName());
            jsonObj.put("fromRoom", getFromRoom());
            jsonObj.put("fromUserName", getFromUserName());
            jsonObj.put("callId", getCallId());
            jsonObj.put("fromUserHead", getFromUserHead());
            // Sender info from MessageContent is added under "user" only when it is set.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("融云", "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("融云", "UnsupportedEncodingException ", e);
        }
        // Reached only if UTF-8 encoding fails.
        return null;
    }

    public long getCallId() {
        return callId;
    }

    public int getFromRoom() {
        return fromRoom;
    }

    public String getFromUserHead() {
        return fromUserHead;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getUrl() {
        return url;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public void setFromRoom(int fromRoom) {
        this.fromRoom = fromRoom;
    }

    public void setFromUserHead(String fromUserHead) {
        this.fromUserHead = fromUserHead;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将消息属性按顺序写入Parcel。
     *
     * @param dest 写入的Parcel对象
     * @param flags 写入标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is String, int, String, String, int, String, long, String. The Parcel
        // constructor must read the same types in the same order, using readInt for the ints and
        // readLong for callId.
        ParcelUtils.writeToParcel(dest, getUrl());
        ParcelUtils.writeToParcel(dest, getTime());
        ParcelUtils.writeToParcel(dest, getIcon());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getFromRoom());
        ParcelUtils.writeToParcel(dest, getFromUserName());
        ParcelUtils.writeToParcel(dest, getCallId());
        ParcelUtils.writeToParcel(dest, getFromUserHead());
    }

    public static final Parcelable.Creator<GifCustomMessage> CREATOR = new GifCustomMessageCreator();

    /**
     * Mirrors writeToParcel step for step; a type mismatch at any position corrupts every field
     * after it.
     */
    public GifCustomMessage(Parcel in) {
        setUrl(ParcelUtils.readFromParcel(in));
        setTime(ParcelUtils.readIntFromParcel(in));
        setIcon(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setFromRoom(ParcelUtils.readIntFromParcel(in));
        setFromUserName(ParcelUtils.readFromParcel(in));
        setCallId(ParcelUtils.readLongFromParcel(in));
        setFromUserHead(ParcelUtils.readFromParcel(in));
    }

    /**
     * Used by obtain, which then fills the fields itself.
     */
    public GifCustomMessage() {
    }
}
