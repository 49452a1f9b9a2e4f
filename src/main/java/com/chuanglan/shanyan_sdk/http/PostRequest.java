/*
 * Fixes the method to POST: sendPost forwards the map, handler, encryption flag and key string to
 * HttpRequest.execute, which picks the timeouts and the http or https path.
 */
package com.chuanglan.shanyan_sdk.http;

import android.content.Context;

import java.util.Map;

/**
 * HTTP POST请求
 */

public class PostRequest extends HttpRequest {

    public PostRequest(String url, Context context) {
        super(url, context);
    }

    /**
     * 以POST方法发送请求
     *
     * @param parameters
     * @param handler
     */
    public void sendPost(Map<String, String> parameters,
                         HttpResponseHandler handler, Boolean aBoolean, String s) {
        execute(HttpMethod.POST, parameters, handler, aBoolean, s);
    }
}
