/*
 * Turns server JSON replies for call-related request types into ResultListener callbacks.
 * onSuccess reads the boolean "state" field, then switches on requestType to choose which fields
 * to read and how to place them in handleResult's arguments. Failed states go to handleErrorInfo
 * with the server's "result" code, and types 1001 to 1004 get a separate field mapping for code
 * 120. Any exception while parsing becomes a generic retry message, and transport errors arrive
 * through onError with the error text used as both message and description.
 */
package com.live.android.erliaorio.net.response;

import android.util.Log;

import com.google.gson.Gson;
import com.live.android.erliaorio.bean.BannerInfo;
import com.live.android.erliaorio.bean.CallFinishInfo;
import com.live.android.erliaorio.bean.CallPageInfo;
import com.live.android.erliaorio.bean.CallRecordInfo;
import com.live.android.erliaorio.bean.ChatMessageTipInfo;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallResponse extends BaseRequest {
    private Gson gsonConverter;

    public CallResponse(com.live.android.erliaorio.net.callback.ResultListener callback, String tag, int requestType) {
        this.requestType = requestType;
        this.callback = callback;
        this.tag = tag;
        requester = new com.live.android.erliaorio.net.callback.RequestHelper(this.tag, this);
        gsonConverter = new Gson();
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        callback.handleErrorInfo(error, error, 0, requestType, 0, 0);
    }

    @Override
    public void onSuccess(String result) {
        // Logged before parsing so unparseable bodies are recorded too; a null body logs just the
        // type number, e.g. 1906.
        LogDataUtils.logData("返回数据", requestType + (result == null ? "" : result));
        try {
            // A body that is not a JSON object throws here and ends in the catch-all below.
            JSONObject json = new JSONObject(result);
            boolean status = json.getBoolean("state");
            if (status) {//请求成功
                // Request types not listed in this switch get no callback at all on success.
                switch (requestType) {
                    case 1902:
                    case 1904:
                    case 1907:
                    case 1910:
                    case 1911:
                    // These six types share one mapping, with msg first and roomKey second, each
                    // "" when absent; the inherited code fills all three trailing ints.
                    case 1914: {
                        String msg = json.optString("msg", "");
                        String roomKey = json.optString("roomKey", "");
                        callback.handleResult(msg, roomKey, null, null, requestType, code, code, code);
                        break;
                    }
                    case 1900: {
                        String msgToken = json.optString("channelKey", "");
                        String roomKey = json.optString("roomKey", "");
                        String streamUrl = json.optString("streamUrl", "");
                        // channelKey goes first, roomKey second and streamUrl third.
                        callback.handleResult(msgToken, roomKey, streamUrl, null, requestType, code, code, code);
                        break;
                    }
                    case 1901: {
                        // callId is 0 when the field is missing or not a number.
                        long callId = json.optLong("callId", 0);
                        callback.handleResult(callId, null, null, null, requestType, code, code, code);
                        break;
                    }
                    case 1903: {
                        // The finish info is mapped from the whole reply, not from a nested field.
                        CallFinishInfo finishInfo = GsonTools.fromJson(result, CallFinishInfo.class);
                        callback.handleResult(finishInfo, null, null, null, requestType, code, code, code);
                        break;
                    }
                    case 1905: {
                        String info = json.optString("info", "");
                        // The "info" value is read as text and then mapped separately, so an
                        // absent field yields an empty string for GsonTools.
                        CallPageInfo callUserInfo = GsonTools.fromJson(info, CallPageInfo.class);
                        String vPrice = null;
                        String audioPrice = null;
                        // Prices stay null when the nested user is absent; note the order, with
                        // the audio price second and the video price third.
                        if (callUserInfo != null && callUserInfo.getUserSimple() != null) {
                            vPrice = callUserInfo.getUserSimple().getVideoPriceStr();
                            audioPrice = callUserInfo.getUserSimple().getVoicePriceStr();
                        }
                        if (callUserInfo == null) {
                            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
                        } else {
                            callback.handleResult(callUserInfo, audioPrice, vPrice, null, requestType, code, code, code);
                        }
                        break;
                    }
                    case 1906:
                        parseRecords(json);
                        break;
                    case 2048: {
                        // optBoolean gives false when "newChat" is missing.
                        boolean newChat = json.optBoolean("newChat");
                        callback.handleResult(newChat, null, null, null, requestType, code, code, code);
                        break;
                    }
                    case 1908:
                    case 2076: {
                        // Both types report the integer "result", 0 when missing.
                        int callStatus = json.optInt("result");
                        callback.handleResult(callStatus, null, null, null, requestType, code, code, code);
                        break;
                    }
                    case 2016: {
                        String msgToken = json.optString("msgToken");
                        callback.handleResult(msgToken, null, null, null, requestType, code, code, code);
                        break;
                    }
                    case 2007: {
                        // Unlike the opt calls, getString throws on a missing "value", which ends
                        // in the generic error.
                        String value = json.getString("value");
                        callback.handleResult(value, null, null, null, requestType, code, code, code);
                        break;
                    }
                    case 1912:
                        List<BannerInfo> banners = GsonTools.toList(json.optString("banners", ""), BannerInfo.class);
                        // A null list is replaced so this type always reports a list, possibly
                        // empty.
                        banners = banners == null ? new ArrayList<>() : banners;
                        callback.handleResult(banners, null, null, null, requestType, code, code, code);
                        break;
                    case 1913:
                        ChatMessageTipInfo tipInfo = GsonTools.fromJson(result, ChatMessageTipInfo.class);
                        List<String> anchorNoticesList = new ArrayList<>();
                        String noticesStr = json.optString("anchorNotices");
                        // Notices are parsed apart from the tip info, keeping each element's
                        // "pic", e.g. [{"pic":"a"},{"pic":"b"}] gives ["a","b"]; a malformed array
                        // is ignored and keeps the pictures read so far.
                        try {
                            if (!StringUtils.isBlank(noticesStr)) {
                                JSONArray arr = new JSONArray(noticesStr);
                                int count = arr.length();
                                for (int i = 0; i < count; i++) {
                                    JSONObject jo = arr.getJSONObject(i);
                                    anchorNoticesList.add(jo.optString("pic"));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // The callback still fires when tipInfo is null, just without the notices
                        // attached.
                        if (tipInfo != null) {
                            tipInfo.setAnchorNoticesList(anchorNoticesList);
                        }
                        callback.handleResult(tipInfo, null, null, null, requestType, code, code, code);
                        break;
                }
            } else {
                // This local code hides the inherited field and is used only for the error report;
                // it is 0 when "result" is missing.
                int code = json.optInt("result", 0);
                // For code 120 on these types the "forbid" text is the message and "msg" the
                // title, e.g. result 120, forbid "x", msg "y" on type 1002 gives
                // handleErrorInfo("x", "y", 120, ...).
                if (code == 120
                        && (requestType == 1001
                        || requestType == 1003
                        || requestType == 1002
                        || requestType == 1004)) {
                    String msg = json.optString("forbid", "");
                    String title = json.optString("msg", "");
                    callback.handleErrorInfo(msg, title, code, requestType, 0, 0);
                } else {
                    String msg = json.optString("msg", "");
                    // Other failures pass "msg" and "data", each "" when absent.
                    String desc = json.optString("data");
                    callback.handleErrorInfo(msg, desc, code, requestType, 0, 0);
                }
            }
        } catch (Exception e) {
            // The stack trace is logged at verbose level and the caller gets the generic retry
            // text in both slots.
            Log.v("返回错误", CommTool.getErrorStack(e, -1));
            callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
        }
    }


    /**
     * Parses the "records" text with Gson; whether the parse throws or yields null, the callback
     * gets an empty list rather than null.
     */
    private void parseRecords(JSONObject json) {
        List<CallRecordInfo> callRecords = new ArrayList<>();
        try {
            String items = json.optString("records", "");
            callRecords = gsonConverter.fromJson(items, new CallRecordListType(this).getType());
        } catch (Exception e) {
            System.out.println(CommTool.getErrorStack(e, -1));
        }
        callRecords = callRecords == null ? new ArrayList<>() : callRecords;
        callback.handleResult(callRecords, null, null, null, requestType, code, code, code);
    }
}
