/*
 * Turns the SDK's token message into LoginCallback calls. Code 1000 parses result as JSON and
 * passes its token field to onSuccess. Code 1011 is only logged, so the caller receives no
 * callback. Every other code reports onFail.
 */
package com.live.android.erliaorio.login;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class TokenResultListener implements com.chuanglan.shanyan_sdk.callback.MessageCallback {
    final ShanyanLoginProvider provider;
    final LoginCallback callback;

    TokenResultListener(ShanyanLoginProvider shanyanLoginProvider, LoginCallback loginCallback) {
        this.provider = shanyanLoginProvider;
        this.callback = loginCallback;
    }

    @Override
    public void onMessage(int code, String result) {
        if (1011 == code) {//点击授权页返回
            Log.e("VVV", "用户点击授权页返回： _code==" + code + "   _result==" + result);
        } else if (1000 == code) {//点击登录按钮success
            Log.e("VVV", "用户点击登录获取token成功： _code==" + code);


            try {
                // If result is not JSON or has no token field, a JSONException is thrown, and
                // onFail receives the raw result appended to the message.
                JSONObject jsonObject = new JSONObject(result);
                callback.onSuccess(code, jsonObject.getString("token"));
            } catch (JSONException e) {
                callback.onFail("点击登陆token转换失败 " + result);
            }
        } else {//点击登录按钮fail
            Log.e("VVV", "用户点击登录获取token失败： _code==" + code + "   _result==" + result);

            callback.onFail("点击登陆获取token失败");
        }
    }
}
