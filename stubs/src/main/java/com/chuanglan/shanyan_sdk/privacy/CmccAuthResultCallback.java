package com.chuanglan.shanyan_sdk.privacy;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.utils.StringUtils;
import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

/**
 * Stand-in for the Shanyan SDK China Mobile number-check callback (com.chuanglan.shanyan_sdk.privacy):
 * turns the carrier's token into the SDK token, or reports the carrier's failure.
 */
class CmccAuthResultCallback implements TokenListener {
    final CarrierAuthManager host;
    final String requestId;
    final long startTime;
    final long timeoutMillis;

    CmccAuthResultCallback(CarrierAuthManager manager, String id, long start, long timeout) {
        host = manager;
        requestId = id;
        startTime = start;
        timeoutMillis = timeout;
    }

    @Override
    public void onGetTokenComplete(int type, JSONObject json) {
        String code = json == null ? "" : json.optString("resultCode");
        if ("103000".equals(code) && json.has("token")) {
            host.requestToken(requestId, json.optString("token"), "", "1", startTime, timeoutMillis);
        } else {
            String desc = json == null ? "" : json.optString("desc");
            host.notifyError(2003, requestId, StringUtils.formatError(2003, desc, String.valueOf(json)), 11, code, desc,
                    SystemClock.uptimeMillis() - startTime, startTime, timeoutMillis);
        }
    }
}
