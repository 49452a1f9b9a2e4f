/*
 * Handles the catalog reply by parsing the JSON body in onSuccess. When state is true and the
 * request type is 2017, it turns the catalogs array into a list with Gson and passes that list and
 * the jewel count to the listener. A true state with any other request type gives no callback. A
 * false state forwards the server's msg, data and result code to handleErrorInfo. Any exception,
 * including a missing catalogs or jewel field, reports the fixed failure message.
 */
package com.live.android.erliaorio.net.response;

import android.content.Context;
import android.util.Log;

import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.LogDataUtils;

import java.util.List;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogCallback extends BaseRequest {

    private Context context;
    private Gson parser;

    public CatalogCallback(ResultListener callback, String tag, int requestType) {
        this.requestType = requestType;
        this.callback = callback;
        // The listener is also kept as a Context when it is one.
        if (callback instanceof Context) {
            context = (Context) callback;
        }
        this.tag = tag;
        requester = new RequestHelper(this.tag, this);
        parser = new Gson();
    }

    @Override
    public void onSuccess(String httpMsg) {
        // The request type is put in front of the body in the log; a null body logs only the type.
        LogDataUtils.logData("返回数据", requestType + (httpMsg == null ? "" : httpMsg));
        try {
            JSONObject json = new JSONObject(httpMsg);
            if (json.getBoolean("state")) {
                if (requestType == 2017) {
                    handleCatalogs(json);
                }
            } else {
                // The result code defaults to 0 when the field is absent.
                int result = json.optInt("result", 0);
                callback.handleErrorInfo(json.optString("msg", ""), json.optString("data"), result, requestType, 0, 0);
            }
        } catch (Exception e) {
            Log.v("返回错误", CommTool.getErrorStack(e, -1));
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
        }

    }

    @Override
    public void onError(String httpMsg) {
        super.onError(httpMsg);
        callback.handleErrorInfo(httpMsg, httpMsg, 0, requestType, 0, 0);
    }

    private void handleCatalogs(JSONObject jsonObg) throws JSONException {
        String catalogs = null;
        List catalogList = null;
        int jewel = 0;
        catalogs = jsonObg.getString("catalogs");
        // The getType() of RechargeLimiterListType gives Gson its generic target type.
        catalogList = (List) parser.fromJson(catalogs, new RechargeLimiterListType(this).getType());
        jewel = jsonObg.getInt("jewel");
        // The list goes in the first slot and jewel, boxed, in the second; the remaining flags are
        // zero.
        callback.handleResult(catalogList, jewel, null, null, requestType, 0, 0, 0);
    }

}
