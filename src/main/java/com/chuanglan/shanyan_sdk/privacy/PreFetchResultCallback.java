/*
 * Handles the JSON reply to a pre-fetch request and turns it into one report on the shared
 * AuthFailureReporter. A reply with resultCode 0 and a resultData object holding both mobile and
 * accessCode is stored in preferences and reported as success code 1022. Other replies are
 * reported as failure 1023, and any exception raised while handling the reply is reported as 1014.
 * Elapsed time is SystemClock.uptimeMillis() minus the startTime given by the caller, so startTime
 * must be on the uptime clock.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.os.SystemClock;

import org.json.JSONObject;

import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

import network.http.request.result.callback.ResultCallback;

class PreFetchResultCallback implements ResultCallback {
    PreFetchResultCallback(AuthFailureReporter net, String mCode, int requestMethod, long startTime, long reportStartTimestamp, long reportStartUptime) {
        this.net = net;
        this.mCode = mCode;
        this.requestMethod = requestMethod;
        this.startTime = startTime;
        this.reportStartTimestamp = reportStartTimestamp;
        this.reportStartUptime = reportStartUptime;
    }

    final AuthFailureReporter net;
    final String mCode;
    final int requestMethod;
    final long startTime;
    final long reportStartTimestamp;
    final long reportStartUptime;

    @Override
    public void onResult(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            // optInt yields 0 when resultCode is missing or not numeric, so such a reply goes down
            // the success branch and then depends on resultData.
            int code = object.optInt("resultCode");
            String resultData = object.optString("resultData");
            String resultMsg = object.optString("resultMsg");
            if (code == 0) {
                if (StringUtils.isNotEmpty(resultData)) {
                    object = new JSONObject(resultData);
                    String mobile = object.optString("mobile");
                    String accessCode = object.optString("accessCode");
                    if (StringUtils.isNotEmpty(mobile) && StringUtils.isNotEmpty(accessCode)) {
                        // The stored value is read as seconds, since it is multiplied by 1000
                        // below, and defaults to 30 * 60 = 1800 seconds when the key is absent.
                        long smsEffectiveTime = SpUtils.getLong(net.context, "cuccPreFlag", 30 * 60L);
                        // Expiry instant in wall-clock milliseconds: with the default 1800 s,
                        // timeend is now + 1,800,000 ms.
                        SpUtils.putLong(net.context, "timeend", System.currentTimeMillis() + smsEffectiveTime * 1000);
                        SpUtils.putString(net.context, "cucc_fakeMobile", mobile);
                        SpUtils.putString(net.context, "cucc_accessCode", accessCode);
                        net.reportSuccess(1022, mCode, StringUtils.formatError(1022, resultMsg, "预取号成功"), "", mCode, requestMethod, SystemClock.uptimeMillis() - startTime, reportStartTimestamp
                                , reportStartUptime, false, resultMsg);
                    } else {
                        // resultCode is 0 but mobile or accessCode is empty, so nothing is stored
                        // and the raw reply is kept in the error text.
                        net.reportFailure(1023, mCode, StringUtils.formatError(code, resultMsg, msg), requestMethod, code + "", resultMsg,
                                SystemClock.uptimeMillis() - startTime, reportStartTimestamp, reportStartUptime, false);
                    }
                } else {
                    // resultCode is 0 but resultData is empty, so there is nothing to parse.
                    net.reportFailure(1023, mCode, StringUtils.formatError(code, resultMsg, msg), requestMethod, code + "", resultMsg,
                            SystemClock.uptimeMillis() - startTime, reportStartTimestamp, reportStartUptime, false);
                }
            } else {
                // Non-zero resultCode: the server code goes into the report as a string, while the
                // reported code stays 1023.
                net.reportFailure(1023, mCode, StringUtils.formatError(code, resultMsg, msg), requestMethod, code + "", resultMsg,
                        SystemClock.uptimeMillis() - startTime, reportStartTimestamp, reportStartUptime, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "mOperatePreCUCC--Exception_e=" + e.toString());
            // Reached for malformed msg or resultData JSON, and also for any exception thrown by
            // the preference writes or by reportSuccess above.
            net.reportFailure(1014, mCode, StringUtils.formatError(1014, e.getClass().getSimpleName(), "mOperatePreCUCC--Exception_e=" + e.toString()), requestMethod,
                    "1014", e.getClass().getSimpleName(),
                    SystemClock.uptimeMillis() - startTime, reportStartTimestamp, reportStartUptime, false);
        }
    }
}
