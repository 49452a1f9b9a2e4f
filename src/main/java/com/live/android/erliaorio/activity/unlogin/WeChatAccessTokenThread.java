/*
 * Runs WeChat's OAuth exchange of an authorization code for an access token off the main thread,
 * then hands the raw reply to the login guide's handler. run builds a GET URL from the app id, the
 * secret, the code given to the constructor and grant_type=authorization_code. It opens an
 * HttpURLConnection with 10-second connect and read timeouts and reads the body through
 * StreamUtils only on HTTP 200. It then posts a Message with what 120 and obj set to the body
 * text, or null when the status differs or an exception is caught, so the handler must accept a
 * null obj.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.os.Message;

import com.live.android.erliaorio.net.callback.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class WeChatAccessTokenThread extends Thread {
    final LoginGuideActivity activity;
    final String code;

    WeChatAccessTokenThread(LoginGuideActivity loginGuideActivity, String code) {
        this.activity = loginGuideActivity;
        this.code = code;
    }

    @Override
    public void run() {
        super.run();
        StringBuffer stringBuffer = new StringBuffer();
        String result = null;
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        stringBuffer.append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=")
                .append("YOUR_WECHAT_APP_ID")
                .append("&secret=")
                .append("YOUR_WECHAT_APP_SECRET")
                .append("&code=")
                .append(this.code)
                .append("&grant_type=authorization_code");
        try{
            URL url = new URL(stringBuffer.toString());
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json");
            // A non-200 status skips reading, so result stays null, the same as when an exception
            // is thrown.
            if (conn.getResponseCode() == 200) {
                inputStream = conn.getInputStream();
                result = StreamUtils.readStream(inputStream);
            }
        } catch (Exception e){
            // a failed request is reported with a null result
        } finally {
            // The stream and the connection are released in finally whether or not the request
            // worked. A failed close is swallowed, so the result is still delivered.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Posting comes after finally, so a caught exception such as a read timeout after 10,000
        // ms still sends what 120 with obj null.
        Message message = new Message();
        message.what = 120;
        message.obj = result;
        activity.handler.sendMessage(message);
    }
}
