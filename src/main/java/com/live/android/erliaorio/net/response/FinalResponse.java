/*
 * Passes the parsed JSON object to handleResult for request types 2043 and 2051; parseData reports
 * nothing for any other request type.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.net.callback.ResultListener;

import org.json.JSONObject;

public class FinalResponse extends BaseJsonCallback {

    public FinalResponse(ResultListener callback, String tag, int requestType) {
        super(callback, tag, requestType);
    }

    @Override
    public void parseData(JSONObject json) {
        switch (requestType) {
            case 2043:
            case 2051:
                handleResult(json);
                break;
        }
    }
}
