/*
 * Tracks one phone-info request, then acts on callState. At 0 it either reports code 1032 when the
 * stored accOff flag is 1 or hands the request to ActionDispatcher. At 2 it reports through
 * AuthFailureReporter with the stored message. Other values, such as 1 while a process runs, stop
 * after tracking. Any exception cancels tracking and is reported as code 1014 with the exception's
 * class name.
 */
package com.chuanglan.shanyan_sdk.process;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.privacy.ActionDispatcher;
import com.chuanglan.shanyan_sdk.privacy.AuthFailureReporter;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.EventUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

class PhoneInfoTask implements Runnable {

    final ShanYanInitializer tracker;

    final int code;
    final long startTime;
    final long endTime;
    final String message;
    PhoneInfoTask(ShanYanInitializer tracker, int code, long startTime, long endTime, String message) {
      this.tracker = tracker;
      this.code = code;
      this.startTime = startTime;
      this.endTime = endTime;
      this.message = message;
    }

    @Override
    public void run() {
        try {

            // The timeout is stored in seconds, default 4, and passed on in milliseconds, so 4
            // becomes 4000.
            int timeOut = SpUtils.getInt(tracker.context, "getPhoneInfoTimeOut", 4);
            EventUtils.track(DeviceUtils.getDeviceId(tracker.context), timeOut * 1000, code, SystemClock.uptimeMillis(), startTime, endTime);

            switch (AuthFlags.callState.get()) {

                case 0:
                    // accOff equal to 1 blocks the dispatch and reports 1032 instead.
                    if(1 == SpUtils.getInt(tracker.context,"accOff", 0)){
                        AuthFailureReporter.getInstance().reportFailure(1032, DeviceUtils.getDeviceId(tracker.context), StringUtils.formatError(1032, "用户被禁用", "用户被禁用"), code, "1032", "check_error",0, startTime, endTime, true);
                        return;
                    }
                    ActionDispatcher.getInstance().dispatch(code, startTime, endTime);
                    return;
                case 2:
                    AuthFailureReporter.getInstance().reportFailure(code, message, startTime, endTime);
                    return;
            }
        } catch (Exception e) {
            // Tracking is cancelled before the 1014 report, so the timeout started above does not
            // also fire.
            EventUtils.cancel();
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "getPhoneInfoMethod--Exception_e=" + e.toString());
            AuthFailureReporter.getInstance().reportFailure(1014, DeviceUtils.getDeviceId(tracker.context), StringUtils.formatError(1014, e.getClass().getSimpleName(), "getPhoneInfoMethod--Exception_e=" + e.toString()), code, "1014", e.getClass().getSimpleName(),0, startTime, endTime, false);
        }
    }



}
