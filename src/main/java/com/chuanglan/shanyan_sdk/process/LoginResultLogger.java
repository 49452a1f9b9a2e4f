/*
 * Handles ShanYanTask.AuthListener outcomes. Both handlers clear preResultFlag and then branch on
 * AuthFlags.useNewFlow. The new flow notifies the login result and records process 4, timed from
 * loginStartTime and totalStartTime. The old flow reports process 3 through reportPreInitResult or
 * AuthSession, timed from the stamps the listener receives. Each handler ends by logging the
 * process number it chose.
 */
package com.chuanglan.shanyan_sdk.process;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.privacy.AuthSession;
import com.chuanglan.shanyan_sdk.privacy.ShanYanTask;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

class LoginResultLogger implements ShanYanTask.AuthListener {


    final ShanYanInitializer tracker;

    LoginResultLogger(ShanYanInitializer tracker) {
      this.tracker = tracker;
    }


    /**
     * Code 1031 always takes the process-3 path, whatever useNewFlow is, with "3" as the mode.
     * Both times are elapsed uptime, for example now 5000 and initNs 4200 give 800.
     */
    @Override
    public void onError(int i, String str, String str1, int operatorType, String reqId, String trackId, long initNs, long preNS, long authEnd) {
        int processName;

        AuthFlags.preResultFlag.set(false);
        if(i == 1031){
            processName = 3;
            tracker.reportPreInitResult(i, str, processName, processName+"", "0", str1, authEnd+"", SystemClock.uptimeMillis() - initNs, SystemClock.uptimeMillis() - preNS, reqId, trackId, false, false);
        }
        else {
            if(AuthFlags.useNewFlow){
                // The mode defaults to "0". Code 1023 gives "2", code 1011 keeps "0" but forces
                // spentTime to 0, and any other code gives "4". For example, loginStartTime 1000
                // and now 1600 give 600 unless the code is 1011.
                long spentTime=SystemClock.uptimeMillis() - AuthFlags.loginStartTime;
                String mode = "0";
                switch (i){
                    case 1023:
                        mode = "2";
                        break;
                    case 1011:
                        spentTime = 0;
                        break;
                    default:
                        mode = "4";
                        break;
                }
                tracker.notifyLoginResult(i, str1);
                // The new flow records process 4 with lastLoginTime as the time string and the
                // elapsed time since totalStartTime.
                AuthSession.getInstance().recordResult(i, str, 4, mode, "0",str1, AuthFlags.lastLoginTime+"", spentTime, SystemClock.uptimeMillis() - AuthFlags.totalStartTime, reqId, trackId, false, false);
                processName = 4;
            }
            else {
                // The old flow marks loginTimedOut for every code except 1031. It reports mode "2"
                // for 1023 and "3" otherwise.
                AuthFlags.loginTimedOut.set(true);
                String tong = "3";
                if(i == 1023){
                    tong = "2";
                }
                processName = 3;
                tracker.reportPreInitResult(i, str, processName, tong, "0", str1, authEnd+"", SystemClock.uptimeMillis() - initNs, SystemClock.uptimeMillis() - preNS, reqId, trackId, false, false);
            }
        }

        LogUtils.logInfo("ProcessShanYanLogger", "LoginFailEnd" + "--" + "code=" + i + "processName==" + processName + "result==" + str1);
    }

    /**
     * Does nothing; only onError and onSuccess produce records.
     */
    @Override
    public void onFinish() {

    }

    /**
     * Every success persists preResult=true in shared preferences, whichever flow runs.
     */
    @Override
    public void onSuccess(int i, String str, String str1, String jtoken, long svcStartTime, long preStartTime, long preEndTime) {
        int processName;

        AuthFlags.preResultFlag.set(false);
        SpUtils.putBoolean(tracker.context,"preResult",true);
        if(AuthFlags.useNewFlow){
            long spentTime = SystemClock.uptimeMillis() - AuthFlags.loginStartTime;
            String mode = "4";
            String result = "一键登录成功";
            // For code 1022, mode "2" is recorded with the caller's text and notifyLoginResult is
            // skipped. Other codes notify the tracker and record a fixed success text with mode
            // "4".
            if( 1022 == i){
                mode = "2";
                result = str1;
            }
            else {
                tracker.notifyLoginResult(i, str1);
            }
            AuthSession.getInstance().recordResult(i, str, 4, mode, "1",result,AuthFlags.lastLoginTime+"", spentTime, SystemClock.uptimeMillis() - AuthFlags.totalStartTime, i+"", result, false, false);
            processName = 4;
        }
        else {
            // In the old flow, code 1022 is recorded directly in AuthSession with mode "2". Other
            // codes go through reportPreInitResult with mode "3" and a fixed success text.
            if(1022 == i){
                AuthSession.getInstance().recordResult(i, str, 3, "2", "1",str1,preEndTime+"", SystemClock.uptimeMillis() - svcStartTime, SystemClock.uptimeMillis() - preStartTime, i+"", str1, false, false);
            }
            else {
                tracker.reportPreInitResult(i, str, 3, "3", "1", str1, preEndTime + "", SystemClock.uptimeMillis() - svcStartTime, SystemClock.uptimeMillis() - preStartTime, i + "", "拉起授权页成功", false, false);
            }
            processName = 3;
        }

        LogUtils.logInfo("ProcessShanYanLogger", "LoginSuccessEnd" + "--" + "code=" + i + "processName==" + processName + "result==" + str1);
    }
}
