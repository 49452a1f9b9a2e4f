/*
 * For request type 2049, passes the data field to handleResult as text; other types make no call.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.net.callback.ResultListener;

import org.json.JSONObject;

public class RawDataRequest extends BaseJsonCallback {

    public RawDataRequest(ResultListener callback, String tag, int requestType) {
        super(callback, tag, requestType);
    }

    @Override
    public void parseData(JSONObject jsonObject) throws Exception {
        switch (requestType) {
            case 2049: {
                // get throws when data is absent; an object or array value becomes its JSON text.
                String msg = jsonObject.get("data").toString();
                handleResult(msg);
            }
            break;

            default:
                break;
        }
    }
}
