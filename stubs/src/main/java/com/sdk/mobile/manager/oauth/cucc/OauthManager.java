package com.sdk.mobile.manager.oauth.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the China Unicom number-check SDK (com.sdk.mobile.manager.oauth.cucc): there is no
 * carrier gateway here, so the phone's number is the system property "standin.phone.number"
 * (default 13800000000); the answer comes at once with the access code "CUCC:" followed by the
 * number.
 */
public class OauthManager {
    private static OauthManager instance;

    public static synchronized OauthManager getInstance(Context context) {
        if (instance == null) {
            instance = new OauthManager();
        }
        return instance;
    }

    public void getAuthoriseCode(int timeout, CallBack<Object> callBack) {
        JSONObject response = new JSONObject();
        try {
            response.put("accessCode", "CUCC:" + System.getProperty("standin.phone.number", "13800000000"));
        } catch (JSONException ignore) {
        }
        callBack.onSuccess(0, "成功", 0, response.toString(), UUID.randomUUID().toString());
    }
}
