/*
 * Handles JSON replies for request type 2066 by passing userData to handleResult; parseData
 * reports nothing for any other request type.
 */
package com.live.android.erliaorio.net;

import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseJsonCallback;

import org.json.JSONObject;

public class SpecialJsonCallback extends BaseJsonCallback {
    public SpecialJsonCallback(ResultListener callback, String tag, int requestType) {
        super(callback, tag, requestType);
    }

    @Override
    public void parseData(JSONObject json) throws Exception {
        if (requestType == 2066) {
            handleResult(userData);
        }
    }
}
