/*
 * Base for requests: send turns a parameter map into a JSONObject, logs it with the tag and passes
 * it to requester. Subclasses must set requester, callback, tag and requestType, and override
 * onSuccess and onError, which do nothing here.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.net.callback.MarkerInterface;
import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.callback.StringCallback;
import com.live.android.erliaorio.utils.LogDataUtils;

import java.util.Map;

import org.json.JSONObject;

public class BaseRequest implements MarkerInterface, StringCallback {
    public ResultListener callback;
    public RequestHelper requester;
    public int requestType;
    public JSONObject params;
    public String tag;
    public Object userData;
    public int code;

    @Override
    public void onSuccess(String res) {
    }

    @Override
    public void onError(String errorMessage) {
    }

    public void sendParams(Map<String, Object> param) {
        send(param, 0, null);
    }

    /**
     * Stores data and index first so a later response can hand them back; requester must already
     * be set or execute cannot run.
     */
    public void send(Map<String, Object> param, int index, Object data) {
        this.userData = data;
        this.code = index;
        // With a null map, params keeps whatever an earlier send stored, which may still be null.
        if (param != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                for (String key : param.keySet()) {
                    Object value = param.get(key);
                    // Null values are skipped, so those keys are absent from the JSON.
                    if (value != null) {
                        jsonObject.put(key, value);
                    }
                }
                params = jsonObject;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (params != null) {
            LogDataUtils.printlnData(tag + "----" + params.toString());
        }

        requester.execute(params);
    }
}
