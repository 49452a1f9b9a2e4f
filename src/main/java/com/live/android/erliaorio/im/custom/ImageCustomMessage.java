/*
 * Carries a single image, identified by its URL, as a chat message. obtain sets the URL, and
 * encode writes it as UTF-8 JSON, with "user" added when present. The byte[] constructor reads the
 * URL back, and the Parcel constructor and writeToParcel move that one string.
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

@MessageTag(value = "APP:ImageMsg", flag = MessageTag.ISCOUNTED)
//消息体Bean
public class ImageCustomMessage extends MessageContent {

    private String url;//图片的地址,发送一张图片

    //Static Method
    public static ImageCustomMessage obtain(String url) {
        // Sets the field directly, without calling setUrl.
        ImageCustomMessage locationMsg = new ImageCustomMessage();

        locationMsg.url = url;

        return locationMsg;
    }


    /**
     * Null data, or JSON with no "url" key, leaves url null.
     */
    public ImageCustomMessage(byte[] data) {
        if (data == null) {
            RLog.e("融云", "data is null ");
            return;
        }

        String jsonStr = null;

        try {
            // UTF-8 is a required charset, so the catch is not expected to run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e("融云", "UnsupportedEncodingException ", e1);
        }

        if (jsonStr != null) {
            try {
                // Malformed JSON is only logged, and url then stays null.
                JSONObject jsonObj = new JSONObject(jsonStr);
                //把url赋值
                if (jsonObj.has("url")) {
                    setUrl(jsonObj.optString("url"));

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
        // A null url is dropped by put, so the payload becomes {} or holds only "user".
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("url", getUrl());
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


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将消息属性写入Parcel。
     *
     * @param dest  写入的Parcel对象
     * @param flags 写入标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written; the Parcel constructor reads one string back in the same
        // position.
        ParcelUtils.writeToParcel(dest, getUrl());
    }

    public static final Parcelable.Creator<ImageCustomMessage> CREATOR = new ImageCustomMessageCreator();

    public ImageCustomMessage(Parcel in) {
        setUrl(ParcelUtils.readFromParcel(in));
    }

    public ImageCustomMessage() {
    }
}
