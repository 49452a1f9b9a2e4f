/*
 * Parses replies for three request types and forwards the results through the ResultListener.
 * onSuccess checks the boolean "state" field and then picks a parser by requestType. Type 1010
 * maps the whole body to UserDetailInfo, 2014 reads the "visitList" array with Gson, and 2055 maps
 * the body to ApplyNum. Other successful types produce no callback, and failures go to
 * handleErrorInfo with code 0.
 */
package com.live.android.erliaorio.net;

import com.google.gson.Gson;
import com.live.android.erliaorio.bean.ApplyNum;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.bean.Vistor;
import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.LogDataUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailRequest extends BaseRequest {
    /**
     * Used only for the visitor list, which needs the generic List<Vistor> type from
     * VisitorListType.
     */
    private Gson gsonConverter;

    public UserDetailRequest(ResultListener callback, String tag, int requestType) {
        this.requestType = requestType;
        this.callback = callback;
        this.tag = tag;
        requester = new RequestHelper(this.tag, this);
        gsonConverter = new Gson();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // Logs the request type followed by the body, e.g. type 2014 with body {...} logs as
        // 2014{...}.
        LogDataUtils.logData("返回数据", requestType + (result == null ? "" : result));
        try {
            JSONObject json = new JSONObject(result);
            // A missing or non-boolean "state" throws JSONException, which is reported below with
            // the generic retry message.
            boolean status = json.getBoolean("state");
            if (status) {
                switch (requestType) {
                    case 1010:
                        parseUserDetail(result);
                        break;
                    case 2014:
                        List<Vistor> vistorList = gsonConverter.fromJson(json.getString("visitList"), new VisitorListType(this).getType());
                        // The list size goes out as the seventh argument, and the inherited code
                        // fills the sixth and eighth.
                        callback.handleResult(vistorList, null, null, null, requestType, code, vistorList.size(), code);
                        break;
                    case 2055:
                        // ApplyNum is read from the whole reply re-serialised, not from a nested
                        // field.
                        ApplyNum applyNum = GsonTools.fromJson(json.toString(), ApplyNum.class);
                        callback.handleResult(applyNum, null, null, null, requestType, code, 0, 0);
                        break;
                    default:
                        break;
                }
            } else {
                // A missing "msg" throws here and ends in the catch below, which reports the
                // generic retry message.
                callback.handleErrorInfo(json.getString("msg"), null, 0, requestType, 0, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
        }
    }

    /**
     * Parse failures are caught here, so a malformed detail body yields the generic error instead
     * of a result; whatever fromJson returns, including null, is passed on.
     */
    private void parseUserDetail(String response) {
        UserDetailInfo userDetailInfo;
        try {
            userDetailInfo = GsonTools.fromJson(response, UserDetailInfo.class);
        } catch (Exception e) {
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
            return;
        }
        callback.handleResult(userDetailInfo, null, null, null, requestType, 0, 0, 0);
    }

    @Override
    public void onError(String error) {
        // Transport errors reuse the error text as both message and description, with every
        // numeric argument 0.
        super.onError(error);
        callback.handleErrorInfo(error, error, 0, requestType, 0, 0);
    }
}
