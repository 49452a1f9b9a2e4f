package com.live.android.erliaorio.net.callback;

import com.live.android.erliaorio.app.GlobalMessageHandler;
import com.live.android.erliaorio.support.DeviceParams;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Sends one API request: a POST of the params as a JSON body to url through the shared client of
 * HttpClientHolder, with the common device and session JSON (uid, loginKey, ...) in the headKey
 * header. CallbackForwarder reads the reply; callback receives it on the main thread.
 */
public class RequestHelper {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    final StringCallback callback;
    private String url;

    public RequestHelper(String url, StringCallback callback) {
        this.url = url;
        this.callback = new MainThreadCallback(callback);
    }

    /**
     * Returns at once; a null params sends an empty JSON object. A url that is no http(s) address
     * fails like a request that cannot be sent.
     */
    public void execute(JSONObject params) {
        String body = params == null ? "{}" : params.toString();
        HttpUrl address = url == null ? null : HttpUrl.parse(url);
        if (address == null) {
            callback.onError("请求失败，请稍后再试...");
            return;
        }
        Request request = new Request.Builder()
                .url(address)
                .header("headKey", toAsciiJson(DeviceParams.getParamsJson()))
                .post(RequestBody.create(JSON_TYPE, body))
                .build();
        HttpClientHolder.getInstance().getClient().newCall(request).enqueue(new CallbackForwarder(this));
    }

    /**
     * Header values must be ASCII: other characters are written as JSON \\uXXXX escapes, which
     * read back as the same text.
     */
    private static String toAsciiJson(String json) {
        StringBuilder builder = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char ch = json.charAt(i);
            if (ch < 0x20 || ch > 0x7e) {
                builder.append(String.format("\\u%04x", (int) ch));
            } else {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    /**
     * Hands onSuccess and onError over to the main looper.
     */
    static class MainThreadCallback implements StringCallback {
        private final StringCallback target;

        MainThreadCallback(StringCallback target) {
            this.target = target;
        }

        @Override
        public void onSuccess(final String data) {
            GlobalMessageHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    target.onSuccess(data);
                }
            });
        }

        @Override
        public void onError(final String info) {
            GlobalMessageHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    target.onError(info);
                }
            });
        }
    }
}
