/*
 * OkHttp callback that reduces a login-info response to a union id and a client id and posts them
 * to the login guide's handler. The Message has what 1, obj holding the union id, and the client
 * id in its data bundle under client_id. The failure and success paths send the same message
 * shape, so a failed call yields empty strings rather than no message.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.os.Message;

import com.live.android.erliaorio.utils.LogDataUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class WeChatLoginCallback implements Callback {
    final LoginGuideActivity activity;

    WeChatLoginCallback(LoginGuideActivity loginGuideActivity) {
        this.activity = loginGuideActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Message message = new Message();
        message.obj = "";
        String clientId = "";
        // getData creates the Message's bundle on first use, so putString works on a fresh
        // Message.
        message.getData().putString("client_id", clientId);
        message.what = 1;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String clientId = "";
        String unionId = "";
        try{
            String respStr = response.body().string();
            LogDataUtils.printlnData(respStr);
            // Strips a JSONP wrapper before parsing, so 'callback( {"unionid":"u"} );' becomes
            // '{"unionid":"u"}'. A body without the wrapper passes through unchanged.
            String json = respStr.replace("callback( ", "").replace(" );", "");
            JSONObject jsonObject = new JSONObject(json);
            // optString with an empty default turns a missing key into "" instead of throwing, so
            // a reply lacking client_id still sends its union id.
            unionId = jsonObject.optString("unionid", "");
            clientId = jsonObject.optString("client_id", "");
        } catch (Exception e){
            // an unreadable response leaves both values empty
        }
        Message message = new Message();
        message.obj = unionId;
        message.what = 1;
        message.getData().putString("client_id", clientId);
        activity.handler.sendMessage(message);
    }
}
