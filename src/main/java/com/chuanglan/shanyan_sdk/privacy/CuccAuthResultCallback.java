/*
 * Parses the CUCC authorization response and either requests a token with the accessCode from its
 * resultData or reports the failure through the CarrierAuthManager host. A nonzero resultCode and
 * an empty resultData both become error 2003, carrying the response's own code and message. A
 * parse failure becomes error 1014.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

import network.http.request.result.callback.ResultCallback;

import org.json.JSONObject;

class CuccAuthResultCallback implements ResultCallback {
    final String requestId;
    final long startTime;
    final CarrierAuthManager host;
    final long timeoutMillis;

    CuccAuthResultCallback(CarrierAuthManager manager, String id, long start, long timeout) {
        host = manager;
        requestId = id;
        startTime = start;
        timeoutMillis = timeout;
    }

    @Override
    public void onResult(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optInt returns 0 when resultCode is absent, so a response without a code counts as
            // success and is decided only by resultData.
            int optInt = json.optInt("resultCode");
            String resultData = json.optString("resultData");
            String resultMsg = json.optString("resultMsg");
            if (optInt != 0) {
                host.notifyError(2003, requestId, StringUtils.formatError(optInt, resultMsg, data), 11, optInt + "", resultMsg, SystemClock.uptimeMillis() - startTime, startTime, timeoutMillis);
            } else if (StringUtils.isNotEmpty(resultData)) {
                // resultData is itself a JSON string; if it is not valid JSON, the exception goes
                // to the 1014 branch.
                host.requestToken(requestId, new JSONObject(resultData).optString("accessCode"), "", "4", startTime, timeoutMillis);
            } else {
                host.notifyError(2003, requestId, StringUtils.formatError(optInt, resultMsg, data), 11, optInt + "", resultMsg, SystemClock.uptimeMillis() - startTime, startTime, timeoutMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "mCUCCAuth--Exception_e=" + e.toString());
            host.notifyError(1014, requestId, StringUtils.formatError(1014, e.getClass().getSimpleName(), "mCUCCAuth--Exception_e=" + e.toString()), 11, "2003", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - startTime, startTime, timeoutMillis);
        }
    }
}
