/*
 * Handles pre-initialization outcomes reported by AuthFailureReporter and routes each one by
 * processType. A value of 3 goes to the auth-page path, 4 to the one-key-login path, and any other
 * value to the switch-result path through notifyAuthResult. Both handlers save the outcome in
 * SharedPreferences and compute elapsed uptime from startUptime. The AuthFlags cachePending and
 * phoneInfoRunning flags, which getPhoneInfo sets while a fetch runs, are cleared here so that a
 * request queued during that fetch is answered from the same result.
 */
package com.chuanglan.shanyan_sdk.process;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.privacy.AuthFailureReporter;
import com.chuanglan.shanyan_sdk.privacy.AuthSession;
import com.chuanglan.shanyan_sdk.privacy.OneKeyLoginTask;
import com.chuanglan.shanyan_sdk.privacy.ShanYanTask;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.EventUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

class PreInitResultListener implements AuthFailureReporter.PreInitListener {
    final ShanYanInitializer initializer;

    PreInitResultListener(ShanYanInitializer owner) {
        this.initializer = owner;
    }

    /**
     * Nothing happens at start; all work is done in the fail and success handlers.
     */
    @Override
    public void onPreInitStart() {
    }

    /**
     * 预初始化失败
     */
    @Override
    public void onPreInitFail(int resultCode, String operator, String resultMessage, int processType, String processId, String cachePolicy, long startTime,long startUptime, long uptime,  boolean isSuccess) {
        // Marks pre-init as not done and releases the phone-info guard, so that getPhoneInfo can
        // start a new fetch.
        SpUtils.putBoolean(initializer.context, "preInitStatus", false);
        AuthFlags.phoneInfoRunning.set(false);
        long l = SystemClock.uptimeMillis() - startUptime;
        //预取号失败标识
        long timeout = SpUtils.getLong(initializer.context, "preFailFlag", 3);
        // The cool-down in seconds comes from preference preFailFlag, or 3 if unset. Unless the
        // policy is "cache", timeend is set to now plus that many seconds; for example, 3 gives
        // now + 3000 ms.
        if (!"cache".equals(cachePolicy)) {
            SpUtils.putLong(initializer.context, "timeend", System.currentTimeMillis() + (timeout * 1000));
        }
        // Auth-page flow: reportPreInitResult posts the status, and it records the result only
        // when an auth-page callback is set.
        if (processType == 3) {
            initializer.reportPreInitResult(resultCode, operator,3, "2", "0", resultMessage, uptime + "", startTime, l, processId, cachePolicy, false, isSuccess);

        } else if (processType == 4) {
            // Login flow: the message goes to the login callback, while the result is recorded
            // directly whether or not a callback exists.
            initializer.notifyLoginResult(resultCode, resultMessage);
            AuthSession.getInstance().recordResult(resultCode, operator, 4, "2", "0", resultMessage,uptime + "", startTime, l, processId, cachePolicy, false, isSuccess);

        } else {
            // Any other flow reports to the switch callback. getAndSet clears cachePending, so an
            // auth-page request queued during this fetch receives the same failure exactly once.
            initializer.notifyAuthResult(resultCode, operator, processType, "2", "0", resultMessage,uptime + "", startTime, l, processId, cachePolicy, false, isSuccess);
            if (AuthFlags.cachePending.getAndSet(false)) {
                initializer.reportPreInitResult(resultCode, operator,3, "2", "0", resultMessage,uptime + "", startTime, l, processId, cachePolicy, false, isSuccess);
            }
        }
        LogUtils.logInfo("ProcessShanYanLogger", "PreInitialFailEnd--code=" + resultCode + "_processName==" + processType +"_result==" + resultMessage);

    }

    /**
     * 预初始化成功
     */
    @Override
    public void onPreInitSuccess(int resultCode, String operator, String resultMessage, String nettype, String accessCode, int processType, long startTime, long startUptime, long uptime, boolean isSuccess, String cachePolicy) {
        // Saves the success flags together with the SIM serial and operator as they are at success
        // time.
        SpUtils.putBoolean(initializer.context, "preInitStatus", true);
        long l = SystemClock.uptimeMillis() - startUptime;
        SpUtils.putBoolean(initializer.context, "preResult", true);
        SpUtils.putString(initializer.context, "SIMSerial", DeviceUtils.getSimSerialNumber(initializer.context));
        SpUtils.putString(initializer.context, "SIMOperator", DeviceUtils.getSimOperator(initializer.context));
        // Auth-page flow: drops any queued request, because this run answers it, and starts the
        // auth step with the returned accessCode.
        if (processType == 3) {
            LogUtils.logInfo("ProcessShanYanLogger", "preInitialCheck--code=" + resultCode + "processName==" + processType + "result==" + resultMessage);
            AuthFlags.cachePending.set(false);
            EventUtils.reportEvent();
            ShanYanTask.getInstance().startAuthAsync(initializer.executor, initializer.authPageEnabled, accessCode, startUptime, uptime);
            // Inside this branch processType is 3, so the test reduces to the policy not being
            // "cache"; a result with policy "cache" is not recorded.
            if (!"cache".equals(cachePolicy) || 3 != processType) {
                AuthSession.getInstance().recordResult(resultCode, operator, processType, "2", "1", resultMessage,uptime + "", startTime, l, resultCode + "", cachePolicy, false, isSuccess);
            }
        } else if (processType == 4) {
            LogUtils.logInfo("ProcessShanYanLogger", "preInitialCheck--code=" + resultCode + "processName==" + processType + "result==" + resultMessage);
            String ctcc_accessCode;
            String ctcc_gwAuth;
            // Chooses stored credentials by operator: "CTCC" reads two stored values, while any
            // other operator reads cucc_accessCode and passes an empty second value.
            if ("CTCC".equals(operator)) {
                ctcc_accessCode = SpUtils.getString(initializer.context, "ctcc_accessCode", "");
                ctcc_gwAuth = SpUtils.getString(initializer.context, "ctcc_gwAuth", "");
            } else {
                ctcc_accessCode = SpUtils.getString(initializer.context, "cucc_accessCode", "");
                ctcc_gwAuth = "";
            }
            AuthSession.getInstance().recordResult(resultCode, operator, processType, "2", "1", resultMessage, uptime + "", startTime, l, resultCode + "", cachePolicy, false, isSuccess);
            OneKeyLoginTask.getInstance().processLoginStatus(accessCode, ctcc_accessCode, ctcc_gwAuth, initializer.authPageEnabled, startUptime, uptime);
        } else {
            // Switch flow: a queued auth-page request starts the auth step with this accessCode.
            // Otherwise the phone-info guard is released so that a new fetch can start.
            if (AuthFlags.cachePending.getAndSet(false)) {
                EventUtils.reportEvent();
                ShanYanTask.getInstance().startAuthAsync(initializer.executor, initializer.authPageEnabled, accessCode, startUptime, uptime);
            } else {
                AuthFlags.phoneInfoRunning.set(false);
            }
            initializer.notifyAuthResult(resultCode, operator, processType, "2", "1", resultMessage,uptime + "", startTime, l, resultCode + "", cachePolicy, false, isSuccess);
            LogUtils.logInfo("ProcessShanYanLogger", "PreInitialSuccessEnd--code=" + resultCode + "processName==" + processType + "result==" + resultMessage);
        }
    }

}
