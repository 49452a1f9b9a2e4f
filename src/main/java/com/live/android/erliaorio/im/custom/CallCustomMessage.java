/*
 * Carries a call record between two users as a chat message: the caller and callee ids, a call id,
 * and two display texts, one for each side. obtain fills a new instance directly, and encode turns
 * the fields into UTF-8 JSON for sending. The byte[] constructor parses that JSON back, setting
 * only the keys it finds. writeToParcel and the Parcel constructor move the same five fields in
 * one fixed order, so the two must be changed together.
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

/*
 * 通话记录
 */
@MessageTag(value = "APP:CallMsg", flag = MessageTag.ISCOUNTED)
public class CallCustomMessage extends MessageContent {

    /**
     * Both uids stay 0 when the object comes from the no-arg constructor or from a payload that
     * lacks the key.
     */
    private long fromUid;
    private long toUid;
    private long callId;
    /**
     * Text for the sending side; toContent is the text for the receiving side, and
     * CallMessageProvider picks one of the two by direction or by uid.
     */
    private String fromContent;
    private String toContent;

    //Static Method
    public static CallCustomMessage obtain(long fromUid, long toUid, long callId, String fromContent, String toContent) {
        // Fields are assigned directly rather than through the setters, and null texts are kept as
        // null.
        CallCustomMessage callMsg = new CallCustomMessage();

        callMsg.fromUid = fromUid;
        callMsg.toUid = toUid;
        callMsg.callId = callId;
        callMsg.fromContent = fromContent;
        callMsg.toContent = toContent;

        return callMsg;
    }


    /**
     * Decodes a received payload. On null data it logs and returns with every field at its
     * default. A missing key also leaves its field untouched: {"callId":5} gives fromUid 0, toUid
     * 0, callId 5 and both texts null.
     */
    public CallCustomMessage(byte[] data) {
        if (data == null) {
            RLog.e("融云", "data is null ");
            return;
        }

        String jsonStr = null;

        try {
            // Every Java platform must support UTF-8, so the catch is not expected to run; if it
            // did, jsonStr would stay null and the else branch would log.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e("融云", "UnsupportedEncodingException ", e1);
        }

        if (jsonStr != null) {
            try {
                // Malformed JSON throws here and is only logged, so the object is still built,
                // with default fields.
                JSONObject jsonObj = new JSONObject(jsonStr);

                if (jsonObj.has("fromUid")) {
                    // optLong turns a numeric string such as "42" into 42 and returns 0 for a
                    // value it cannot convert.
                    setFromUid(jsonObj.optLong("fromUid"));
                }

                if (jsonObj.has("toUid")) {
                    setToUid(jsonObj.optLong("toUid"));
                }

                if (jsonObj.has("callId")) {
                    setCallId(jsonObj.optLong("callId"));
                }

                if (jsonObj.has("fromContent")) {
                    setFromContent(jsonObj.optString("fromContent"));
                }

                if (jsonObj.has("toContent")) {
                    setToContent(jsonObj.optString("toContent"));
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
        // Android's JSONObject.put removes the key when the value is null, so a null text is left
        // out of the payload and decodes back as null.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("fromUid", getFromUid());
            jsonObj.put("toUid", getToUid());
            jsonObj.put("callId", getCallId());
            jsonObj.put("fromContent", getFromContent());
            jsonObj.put("toContent", getToContent());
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

    public String getFromContent() {
        return fromContent;
    }

    public long getFromUid() {
        return fromUid;
    }

    public String getToContent() {
        return toContent;
    }

    public long getToUid() {
        return toUid;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public void setFromContent(String fromContent) {
        this.fromContent = fromContent;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public void setToContent(String toContent) {
        this.toContent = toContent;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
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
        // Writes three longs and then two strings. The Parcel constructor reads them in this exact
        // sequence, so reordering either side shifts every later field.
        ParcelUtils.writeToParcel(dest, getFromUid());
        ParcelUtils.writeToParcel(dest, getToUid());
        ParcelUtils.writeToParcel(dest, getCallId());
        ParcelUtils.writeToParcel(dest, getFromContent());
        ParcelUtils.writeToParcel(dest, getToContent());
    }

    public static final Parcelable.Creator<CallCustomMessage> CREATOR = new CallCustomMessageCreator();

    public CallCustomMessage(Parcel in) {
        setFromUid(ParcelUtils.readLongFromParcel(in));
        setToUid(ParcelUtils.readLongFromParcel(in));
        setCallId(ParcelUtils.readLongFromParcel(in));
        setFromContent(ParcelUtils.readFromParcel(in));
        setToContent(ParcelUtils.readFromParcel(in));

    }

    public CallCustomMessage() {
    }

}
