/*
 * For request type 2035, hands the whole parsed reply object unchanged to handleResult; any other
 * request type produces no call.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.net.callback.ResultListener;

import org.json.JSONObject;

public class SimpleJsonRequest extends BaseJsonCallback {
    public SimpleJsonRequest(ResultListener callback, String tag, int requestType) {
        super(callback, tag, requestType);
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        switch (requestType) {
            case 2035:
                handleResult(jsonObject);
                break;

            default:
                break;
        }
    }
}
