/*
 * Handler on the given Looper that reacts to a server-address lookup. Message 1 carries a new
 * address, which is saved when it differs from ApiUrls.baseUrl. Any other message triggers at most
 * one retry through the shared UrlRequest.
 */
package com.live.android.erliaorio.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.net.callback.ApiUrls;

/**
 * 收到新的服务器地址时保存；否则在首次时重新请求一次
 */

class RequestUrlHandler extends Handler {

    final UrlRequest request;

    RequestUrlHandler(UrlRequest request, Looper looper) {
        super(looper);
        this.request = request;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1) {
            String requestUrl = (String) msg.obj;
            // Blank results are ignored. The trailing slash is added after this check, so an
            // address "a" is compared and stored as "a/".
            if (!StringUtils.isBlank(requestUrl)) {
                requestUrl += "/";
                if (!ApiUrls.baseUrl.equals(requestUrl)) {
                    CommTool.parseServerUrl(ApiUrls.baseUrl, requestUrl);
                    AppConfigSharedPreferences.setAppInfoString(ErliaoApplication.getInstance(),
                            "request_url", requestUrl);
                }
            }
        } else {
            // The first flag is cleared before requesting again, so later failures do not retry.
            if (request.first) {
                request.first = false;
                request.request(AppConstants.defaultTextFor, 2);
            }
        }
    }
}
