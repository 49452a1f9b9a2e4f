/*
 * Forwards JSON replies for a set of request types through the ResultListener. onSuccess checks
 * the boolean "state" field, then switches on requestType to pass either the "data" text, the
 * whole JSON object or its nested "data" object. Failed states report the server's "msg", and any
 * parse exception reports the generic retry text.
 */
package com.live.android.erliaorio.net.response;

import android.util.Log;

import com.google.gson.Gson;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.LogDataUtils;

import org.json.JSONObject;

public class GeneralResponse extends BaseRequest {
    private Gson gsonConverter;

    public GeneralResponse(com.live.android.erliaorio.net.callback.ResultListener callback, String tag, int requestType) {
        this.requestType = requestType;
        this.callback = callback;
        this.tag = tag;
        requester = new com.live.android.erliaorio.net.callback.RequestHelper(this.tag, this);
        gsonConverter = new Gson();
    }

    @Override
    public void onSuccess(String result) {
        LogDataUtils.logData("返回数据", requestType + (result == null ? "" : result));
        try {
            JSONObject json = new JSONObject(result);
            boolean status = json.getBoolean("state");
            if (status) {
                switch (requestType) {
                    // These types pass the "data" text ("" if absent) plus the inherited userData
                    // in three slots and code in the three ints.
                    case 2027:
                    case 2030:
                    case 2031:
                    case 2032:
                    case 2034:
                        String data = json.optString("data");
                        callback.handleResult(data, userData, userData, userData, requestType, code, code, code);
                        break;
                    case 2028:
                        // Only 2028 among the whole-object types passes nulls and zeros instead of
                        // userData and code.
                        callback.handleResult(json, null, null, null, requestType, 0, 0, 0);
                        break;
                    case 2029:
                    case 2033:
                        callback.handleResult(json, userData, userData, userData, requestType, code, code, code);
                        break;
                    case 2038:
                        // getJSONObject throws when "data" is missing or not an object, which ends
                        // in the generic error.
                        callback.handleResult(json.getJSONObject("data"), null, null, null, requestType, 0, 0, 0);
                        break;
                }
            } else {
                // The server's "msg" is the message and the generic retry text the description;
                // the code passed is 0, not the server's result.
                String msg = json.optString("msg");
                callback.handleErrorInfo(msg, "请求失败，请稍后再试...", 0, requestType, 0, 0);
            }
        } catch (Exception e) {
            Log.v("返回错误", CommTool.getErrorStack(e, -1));
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        callback.handleErrorInfo(error, error, 0, requestType, 0, 0);
    }
}
