/*
 * Receives the dispatcher's process callbacks, routes each outcome by process number to the
 * tracker's notifiers and to AuthSession, and keeps the shared AuthFlags in step. onPrepare sets
 * callState to 1 while a process runs. onLoginEnd resets callState to 0 and records with status
 * "0". onInitEnd first initializes CtAuth with stored credentials, then sets callState to 2 and
 * records with status "1". PhoneInfoTask reads callState to choose between dispatching again and
 * reporting through AuthFailureReporter, so these transitions decide how later requests are
 * handled.
 */
package com.chuanglan.shanyan_sdk.process;

import android.os.SystemClock;

import cn.com.chinatelecom.account.api.CtAuth;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.privacy.ActionDispatcher;
import com.chuanglan.shanyan_sdk.privacy.AuthFailureReporter;
import com.chuanglan.shanyan_sdk.privacy.AuthSession;
import com.chuanglan.shanyan_sdk.privacy.CarrierAuthManager;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

class AuthEventLogger implements ActionDispatcher.ProcessResultCallback {
    /**
     * Wall-clock time at construction in milliseconds, stored as a decimal string.
     */
    private String startTime;

    /**
     * Gives access to the context, the executor and the notify/report methods.
     */
    final ShanYanInitializer tracker;


    AuthEventLogger(ShanYanInitializer tracker) {
        this.tracker = tracker;
        startTime = System.currentTimeMillis() + "";
    }

    /**
     * A callState of 1 makes PhoneInfoTask do nothing beyond tracking until one of the end
     * callbacks changes it.
     */
    @Override
    public void onPrepare(int type) {
        AuthFlags.callState.set(1);
    }

    /**
     * The device id is read once up front because every branch records it.
     */
    @Override
    public void onLoginEnd(int code, int processName, String result, String desc1, String desc3, long svcStartTime, long authEnd) {
        String deviceId = DeviceUtils.getDeviceId(tracker.context);
        // A callState of 0 lets the next PhoneInfoTask run dispatch again.
        AuthFlags.callState.set(0);
        if (processName == 2) {
            AuthFlags.preResultFlag.set(false);
            tracker.notifyAuthResult(code, deviceId, processName, "1", "0", result, authEnd + "", svcStartTime, svcStartTime, desc1, desc3, true, true);
            // getAndSet clears fallbackPending and reads it in one step. The follow-up report as
            // process 3 therefore goes out only once, even if two ends race.
            if (AuthFlags.fallbackPending.getAndSet(false))
                tracker.reportPreInitResult(code, deviceId, 3, "1", "0", result, authEnd + "", svcStartTime, svcStartTime, desc1, desc3, true, false);
        } else if (processName == 3) {
            // Process 3 clears both the fallback and pre-result flags before reporting, so a later
            // process-2 end will not repeat the report.
            AuthFlags.fallbackPending.set(false);
            AuthFlags.preResultFlag.set(false);
            tracker.reportPreInitResult(code, deviceId, processName, "1", "0", result, authEnd + "", svcStartTime, svcStartTime, desc1, desc3, true, false);
        }else if(processName == 11){
            // loginPending is cleared before the task result is delivered, as ProcessResultLogger
            // also does.
            AuthFlags.loginPending.set(false);
            tracker.notifyTaskResult(code, result);
            AuthSession.getInstance().recordResult(code, deviceId, processName, "1", "0", result, authEnd + "", svcStartTime, svcStartTime, desc1, desc3, true, false);
        }
        else {
            // If pendingRetry was set, it is consumed and the result is also delivered to the task
            // callback and recorded under process 11. Otherwise it is recorded under its own
            // number, with the last flag true.
            tracker.notifyInitCallback(code, result);
            if (AuthFlags.pendingRetry.getAndSet(false)) {
                AuthFlags.loginPending.set(false);
                tracker.notifyTaskResult(code, result);
                AuthSession.getInstance().recordResult(code, deviceId, 11, "1", "0", result, authEnd + "", svcStartTime, svcStartTime, desc1, desc3, true, false);
            } else {
                AuthSession.getInstance().recordResult(code, deviceId, processName, "1", "0", result, authEnd + "", svcStartTime, svcStartTime, desc1, desc3, true, true);
            }
        }
        // inProgress is cleared on every path through this method.
        AuthFlags.inProgress.set(false);
        LogUtils.logInfo("ProcessShanYanLogger", "InitFailEnd" + "--" + "code=" + code + "_" + "processName==" + processName + "_" + "result==" + result);
    }

    @Override
    public void onInitEnd(int code, int processName, String result, String desc, boolean preResult, long svcStartTime, long authEnd) {
        // The CtAuth credentials are read from shared preferences on each call, not cached.
        String ctccAppid = SpUtils.getString(tracker.context, "ctccAppid", "");
        String ctccAppkey = SpUtils.getString(tracker.context, "ctccAppkey", "");

        // If init throws, the exception is only printed. The state change and the routing below
        // still run.
        try {
            // ctccEnabled decides whether CtAuth gets a TraceLogAdapter wrapping this logger or
            // null.
            if (AuthFlags.ctccEnabled) {
                CtAuth.getInstance().init(tracker.context, ctccAppid, ctccAppkey, new TraceLogAdapter(this));
            } else {
                CtAuth.getInstance().init(tracker.context, ctccAppid, ctccAppkey, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AuthFlags.callState.set(2);
        // Process -1 only notifies the init callback. It returns before the device id, recording,
        // the inProgress reset and the log line.
        if (-1 == processName) {
            tracker.notifyInitCallback(code, result);
            return;
        }
        String deviceId = DeviceUtils.getDeviceId(tracker.context);
        // Processes 2 and 3 call the four-argument reportFailure with a null message and the
        // current uptime and wall-clock stamps. They then record with the caller's preResult as
        // the last flag and the code as text in the desc slot.
        if (processName == 2) {
            AuthFailureReporter.getInstance().reportFailure(processName, null,SystemClock.uptimeMillis(),System.currentTimeMillis());
            AuthSession.getInstance().recordResult(code, deviceId, processName, "1", "1", result, authEnd + "", svcStartTime, svcStartTime, code + "", desc, true, preResult);
        } else if (processName == 3) {
            AuthFailureReporter.getInstance().reportFailure(processName, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
            AuthSession.getInstance().recordResult(code, deviceId, processName, "1", "1", result, authEnd + "", svcStartTime, svcStartTime, code + "", desc, true, preResult);
        }else if(processName == 11){
            // Process 11 starts carrier auth asynchronously on the tracker's executor, stamped
            // with the current uptime and wall-clock time.
            CarrierAuthManager.getInstance().startAuthAsync(tracker.executor, SystemClock.uptimeMillis(), System.currentTimeMillis());
            AuthSession.getInstance().recordResult(code, deviceId, processName, "1", "1", result, authEnd + "", svcStartTime, svcStartTime, code + "", desc, true, preResult);
        }
        else {
            // A pending retry is consumed here and starts carrier auth, like process 11 does. The
            // result is still recorded under the original process number.
            tracker.notifyInitCallback(code, result);
            if (AuthFlags.pendingRetry.getAndSet(false)) {
                CarrierAuthManager.getInstance().startAuthAsync(tracker.executor, SystemClock.uptimeMillis(), System.currentTimeMillis());
            }
            AuthSession.getInstance().recordResult(code, deviceId, processName, "1", "1", result, authEnd + "", svcStartTime, svcStartTime, code + "", desc, true, preResult);

        }
        AuthFlags.inProgress.set(false);
        LogUtils.logInfo("ProcessShanYanLogger", "InitSuccessEnd" + "--" + "code=" + code + "_" + "processName==" + processName + "_" + "result==" + result);
    }
}
