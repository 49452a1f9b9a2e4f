/*
 * Receives the result of a carrier authorization call and turns it into either a token request or
 * an error report on the shared CarrierAuthManager. A zero code with a non-empty accessCode in the
 * JSON response goes to requestToken; every other outcome is reported through notifyError with
 * code 2003, and an exception while handling success is reported with code 1014. Each report
 * carries the time elapsed since startTime, so startTime must come from SystemClock.uptimeMillis.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;
import com.sdk.base.api.CallBack;
import com.sdk.base.api.ToolUtils;

import org.json.JSONObject;

class ShanyanAuthCallback implements CallBack<Object> {
    final CarrierAuthManager reporter;
    final String appId;
    final long startTime;
    final long timeoutMillis;

    ShanyanAuthCallback(CarrierAuthManager logger, String appId, long startTime, long timeoutMillis) {
        this.reporter = logger;
        this.appId = appId;
        this.startTime = startTime;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void onFailed(int code, int status, String msg, String seq) {
        // A failure reports 2003 with type 11 and the carrier status as text, and the formatted
        // detail carries the full code, message, status and seq.
        this.reporter.notifyError(2003, this.appId, StringUtils.formatError(status, msg, "_code=" + code + "_msg=" + msg + "_status=" + status + "_seq=" + seq), 11, status + "", msg, SystemClock.uptimeMillis() - this.startTime, this.startTime, this.timeoutMillis);

        LogUtils.logInfo("ProcessShanYanLogger", "onFailed--_code==" + code + "_status==" + status + "_s==" + status);
    }

    @Override
    public void onSuccess(int code, String msg, int status, Object response, String seq) {
        try {
            if (code == 0) {
                // A null response throws here and is reported below as 1014; text that is not a
                // JSON object fails the same way.
                String responseText = response.toString();
                JSONObject json = new JSONObject(responseText);
                String accessCode = json.optString("accessCode");
                // optString gives an empty string when accessCode is missing, so a missing key and
                // an empty value both go to the 2003 report.
                if (!accessCode.isEmpty()) {
                    this.reporter.requestToken(this.appId, accessCode, "", "2", this.startTime, this.timeoutMillis);
                    ToolUtils.clearCache(this.reporter.context);
                } else {
                    this.reporter.notifyError(2003, this.appId, StringUtils.formatError(status, msg, "_code=" + code + "_msg=" + msg + "_status=" + status + "_response=" + response + "_seq=" + seq), 11, status + "", msg, SystemClock.uptimeMillis() - this.startTime, this.startTime, this.timeoutMillis);
                }
            } else {
                this.reporter.notifyError(2003, this.appId, StringUtils.formatError(status, msg, "_code=" + code + "_msg=" + msg + "_status=" + status + "_response=" + response + "_seq=" + seq), 11, status + "", msg, SystemClock.uptimeMillis() - this.startTime, this.startTime, this.timeoutMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask","mCUCCAuth--Exception_e=" + e.toString());
            this.reporter.notifyError(1014, this.appId, StringUtils.formatError(1014, e.getClass().getSimpleName(), "mCUCCAuth--Exception_e=" + e.toString()), 11, "2003", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - this.startTime, this.startTime, this.timeoutMillis);
        }
    }
}
