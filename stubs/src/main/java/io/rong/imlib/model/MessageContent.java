package io.rong.imlib.model;

import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for RongCloud's message content base (io.rong.imlib.model.MessageContent). A content
 * type names itself with MessageTag, encodes itself to bytes with encode() and is rebuilt by the
 * receiving client through its byte[] constructor.
 */
public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;

    public MessageContent() {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Attaches the sender's info; encode() of the app's types then carries it under "user".
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The attached user info as {"id", "name", "portrait"}, or null when none is attached.
     */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }
}
