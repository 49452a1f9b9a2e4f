package com.chuanglan.shanyan_sdk.privacy;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.utils.StringUtils;

import cn.com.chinatelecom.account.api.ResultListener;

import org.json.JSONObject;

/**
 * Stand-in for the Shanyan SDK China Telecom number-check callback (com.chuanglan.shanyan_sdk.privacy):
 * turns the carrier's access code into the SDK token, or reports the carrier's failure.
 */
class CtccAuthResultCallback implements ResultListener {
    final CarrierAuthManager host;
    final String requestId;
    final long startTime;
    final long timeoutMillis;

    CtccAuthResultCallback(CarrierAuthManager manager, String id, long start, long timeout) {
        host = manager;
        requestId = id;
        startTime = start;
        timeoutMillis = timeout;
    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int code = json.optInt("result", -1);
            JSONObject data = json.optJSONObject("data");
            if (code == 0 && data != null) {
                host.requestToken(requestId, data.optString("accessCode"), data.optString("gwAuth"), "3", startTime, timeoutMillis);
            } else {
                host.notifyError(2003, requestId, StringUtils.formatError(code, json.optString("msg"), result), 11, code + "",
                        json.optString("msg"), SystemClock.uptimeMillis() - startTime, startTime, timeoutMillis);
            }
        } catch (Exception e) {
            host.notifyError(1014, requestId, StringUtils.formatError(1014, e.getClass().getSimpleName(), "mCTCCAuth--Exception_e=" + e),
                    11, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - startTime, startTime, timeoutMillis);
        }
    }
}
