/*
 * Request whose success handler parses the reply and, only when its boolean state is true, passes
 * the whole JSONObject as token to callback.handleResult with requestType as code and zeros
 * elsewhere. onError is not overridden here, so transport failures reach no callback.
 */
package com.live.android.erliaorio.net.response;

import android.content.Context;

import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.LogDataUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BootRequest extends BaseRequest {
    private Context context;

    public BootRequest(ResultListener callback, String tag, int requestType) {
        this.requestType = requestType;
        this.callback = callback;
        // context is set only when the listener is itself a Context; otherwise it stays null.
        if (this.callback instanceof Context) {
            this.context = (Context) this.callback;
        }
        this.tag = tag;
        this.requester = new RequestHelper(this.tag, this);
    }

    @Override
    public void onSuccess(String res) {
        LogDataUtils.logData("BOOT", res);
        com.orhanobut.logger.Logger.json(res);
        try {
            JSONObject jsonObject = new JSONObject(res);
            // getBoolean throws when state is missing or not a boolean; the catch then prints the
            // trace and no callback is made.
            boolean state = jsonObject.getBoolean("state");
            if (state) {
                callback.handleResult(jsonObject, null, null,null, requestType, 0, 0, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
