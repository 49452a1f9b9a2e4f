/*
 * Base for JSON requests whose subclasses only implement parseData. It gathers parameters in a map
 * and stores an extra object and an integer flag, and send() hands all three to the inherited
 * send. When a reply arrives, onSuccess parses the body and calls parseData if the boolean state
 * field is true. Otherwise, or when any exception is thrown, it reports through the listener's
 * handleErrorInfo. Subclasses pass their parsed value to handleResult, which forwards it with the
 * stored flag and extra.
 */
package com.live.android.erliaorio.net.response;

import android.util.Log;

import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.CommTool;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class BaseJsonCallback extends BaseRequest {

    /**
     * Parameters gathered by putParam and handed to send(); putting the same name again overwrites
     * the earlier value.
     */
    protected HashMap<String, Object> params2 = new HashMap<>();

    public BaseJsonCallback(ResultListener callback, String tag, int requestType) {
        this.callback = callback;
        this.requestType = requestType;
        this.tag = tag;
        // The tag is assigned first because the helper is built from it together with this object.
        requester = new RequestHelper(this.tag, this);
    }

    public void putParam(String name, Object value) {
        params2.put(name, value);
    }

    public void setExtra(Object extra) {
        userData = extra;
    }

    public void setFlag(int flag) {
        code = flag;
    }

    @Override
    public void onError(String httpMsg) {
        super.onError(httpMsg);
        callback.handleErrorInfo(httpMsg, httpMsg, 0, requestType, 0, 0);
    }

    @Override
    public void onSuccess(String httpMsg) {
        if (callback == null)
            throw new RuntimeException("httpMsg为空");
        // 解析数据并处理
        try {
            JSONObject json = new JSONObject(httpMsg);
            // A missing state field throws here, and the catch reports the fixed failure message.
            boolean isSuccess = json.getBoolean("state");
            if (isSuccess) {
                parseData(json);
            } else {
                // The server's msg comes first, with the fixed failure text as the second message.
                callback.handleErrorInfo(json.optString("msg"), "请求失败，请稍后再试...", 0, requestType, 0, 0);
            }
        } catch (Exception e) {
            Log.v("返回错误", CommTool.getErrorStack(e, -1));
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
        }
    }

    protected void handleResult(Object result) {
        dispatchResult(result, code, userData);
    }

    protected void dispatchResult(Object object, int code, Object userData) {
        if (callback != null) {
            // The same code and userData are repeated into several listener slots.
            callback.handleResult(object, userData, userData, userData, requestType, code, code, code);
        }
    }

    public void send() {
        send(params2, code, userData);
    }

    /**
     * Called only when state is true; any exception it throws is reported as the generic failure.
     */
    public abstract void parseData(JSONObject json) throws Exception;
}
