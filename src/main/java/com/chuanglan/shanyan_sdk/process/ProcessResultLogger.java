/*
 * Receives CarrierAuthManager results. Both error and success clear loginPending, deliver the code
 * and text to the tracker's task callback, and record the outcome in AuthSession as process 11.
 */
package com.chuanglan.shanyan_sdk.process;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.privacy.AuthSession;
import com.chuanglan.shanyan_sdk.privacy.CarrierAuthManager;
import com.chuanglan.shanyan_sdk.utils.LogUtils;

class ProcessResultLogger implements CarrierAuthManager.ResultListener {

    final ShanYanInitializer tracker;

    ProcessResultLogger(ShanYanInitializer tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onError(int code, String desc, String result, int type, String reqId, String trackId, long authStart, long authEnd, long startTime) {
        LogUtils.logInfo("ProcessShanYanLogger", "code=" + code + "result=" + result);
        AuthFlags.loginPending.set(false);
        tracker.notifyTaskResult(code, result);
        // An error records the operator type as the mode, with status "0" and the start time as
        // the time string.
        AuthSession.getInstance().recordResult(code, desc, 11, type + "", "0", result, startTime + "", authStart, authEnd, code + "", trackId, false, false);

    }

    @Override
    public void onStart() {

    }

    /**
     * A success records mode "11" and status "1" with a fixed success text in both text slots. The
     * token is not recorded.
     */
    @Override
    public void onSuccess(int code, String desc, String result, String token, long authStart, long authEnd, long startTime) {
        LogUtils.logInfo("ProcessShanYanLogger", "code=" + code + "result=" + result);
        AuthFlags.loginPending.set(false);
        tracker.notifyTaskResult(code, result);
        AuthSession.getInstance().recordResult(code, desc, 11, "11", "1", "本机号校验成功", startTime + "", authStart, authEnd, code + "", "本机号校验成功", false, false);
    }


}
