/*
 * Handles replies that carry an image URL: when "state" is true the "url" field goes to
 * handleResult, otherwise the server's "result" code and "msg" go to handleErrorInfo. Any parse
 * exception reports the generic retry text, and transport errors repeat the error string.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.utils.LogDataUtils;

import org.json.JSONObject;

public class ImageUrlRequest extends BaseRequest {
    public ImageUrlRequest(com.live.android.erliaorio.net.callback.ResultListener callback, String tag, int requestType) {
        this.requestType = requestType;
        this.callback = callback;
        this.tag = tag;
        requester = new com.live.android.erliaorio.net.callback.RequestHelper(this.tag, this);
    }

    @Override
    public void onSuccess(String result) {
        try {
            LogDataUtils.logData("返回数据", requestType + (result == null ? "" : result));
            JSONObject json = new JSONObject(result);
            boolean status = json.getBoolean("state");
            if (status) {//请求成功
                // A missing "url" is reported as an empty string rather than as an error.
                String imgUrl = json.optString("url", "");
                callback.handleResult(imgUrl, null, null, null, requestType, 0, 0, 0);
            } else {//请求失败
                // Both the code and the message default when absent, to 0 and "".
                int code = json.optInt("result", 0);
                String msg = json.optString("msg", "");
                callback.handleErrorInfo(msg, null, code, requestType, 0, 0);
            }
        } catch (Exception e) {
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        callback.handleErrorInfo(error, error, 0, requestType, 0, 0);
    }
}
