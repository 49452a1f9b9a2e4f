/*
 * Receives the CMCC SDK's token result and turns it into either a token request or an error report
 * on the owning ShanYanTask. A JSON result with resultCode 103000 and a token key passes the token
 * to requestToken with carrier tag "1". Codes 102101, 102102, 102103, 102507 and 200025 are
 * reported as 1007, and 200020 is not reported at all. Every other code, a missing resultCode or a
 * null result is reported as 1003, and a thrown exception is reported as 1014. Each reported error
 * also closes the auth activity when shouldQuitAuth is set and the task has an authHelper.
 */
package com.chuanglan.shanyan_sdk.privacy;

import com.cmic.sso.sdk.auth.TokenListener;

import com.chuanglan.shanyan_sdk.utils.AuthLauncher;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

import org.json.JSONObject;

class CmccTokenListener implements TokenListener {
    /**
     * When true, each error path below also closes the auth activity through task.authHelper, if
     * one is present; the token path instead passes the flag on to requestToken.
     */
    final boolean shouldQuitAuth;
    final ShanYanTask task;
    final long startTime;
    final long timeoutMillis;
    final long deadline;
    final String requestId;

    CmccTokenListener(ShanYanTask shanYanTask, String id, boolean quitAuth, long start, long timeout, long deadlineTime) {
        task = shanYanTask;
        requestId = id;
        shouldQuitAuth = quitAuth;
        startTime = start;
        timeoutMillis = timeout;
        deadline = deadlineTime;
    }

    @Override
    public void onGetTokenComplete(int i, JSONObject json) {
        try {
            if (json != null) {
                if (json.has("resultCode")) {
                    int optInt = json.optInt("resultCode");
                    // Success needs both the token key and code 103000; a 103000 without a token
                    // matches no listed case, so it reaches the default branch and is reported as
                    // error 1003.
                    if (!json.has("token") || optInt != 103000) {
                        switch (optInt) {
                            case 102101:
                            case 102102:
                            case 102103:
                            case 102507:
                            case 200025:
                                task.notifyError(1007, requestId, StringUtils.formatError(optInt, AuthLauncher.getErrorDesc(json), "loginAuth()" + json.toString()), 4, optInt + "", AuthLauncher.getErrorDesc(json), startTime, timeoutMillis, deadline);
                                // When this condition is false, control falls into case 200020 and
                                // breaks there, so no second error is reported.
                                if (shouldQuitAuth && task.authHelper != null) {
                                    task.authHelper.quitAuthActivity();
                                    break;
                                }
                            case 200020:
                                break;
                            default:
                                task.notifyError(1003, requestId, StringUtils.formatError(optInt, AuthLauncher.getErrorDesc(json), "loginAuth()" + json.toString()), 4, optInt + "", AuthLauncher.getErrorDesc(json), startTime, timeoutMillis, deadline);
                                if (shouldQuitAuth && task.authHelper != null) {
                                    task.authHelper.quitAuthActivity();
                                    break;
                                }
                        }
                    } else {
                        task.requestToken(requestId, "1", json.optString("token"), shouldQuitAuth, startTime, timeoutMillis, deadline);
                    }
                } else {
                    task.notifyError(1003, requestId, StringUtils.formatError(1003, AuthLauncher.getErrorDesc(json), "loginAuth()" + json.toString()), 4, "1003", AuthLauncher.getErrorDesc(json), startTime, timeoutMillis, deadline);
                    if (shouldQuitAuth && task.authHelper != null) {
                        task.authHelper.quitAuthActivity();
                    }
                }
            } else {
                // A null result has no code to read, so a fixed 1003 with the SDK's own message is
                // reported instead.
                task.notifyError(1003, requestId, StringUtils.formatError(1003, "SDK\u83b7\u53d6token\u5931\u8d25", "SDK\u83b7\u53d6token\u5931\u8d25"), 4, "1003", "SDK\u83b7\u53d6token\u5931\u8d25", startTime, timeoutMillis, deadline);
                if (shouldQuitAuth && task.authHelper != null) {
                    task.authHelper.quitAuthActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "mCMCCLoginMethod--Exception_e=" + e.toString());
            task.notifyError(1014, requestId, StringUtils.formatError(1014, e.getClass().getSimpleName(), "mCMCCLoginMethod--Exception_e=" + e.toString()), 4, "1014", e.getClass().getSimpleName(), startTime, timeoutMillis, deadline);
            if (shouldQuitAuth && task.authHelper != null) {
                task.authHelper.quitAuthActivity();
            }
        }
    }
}
