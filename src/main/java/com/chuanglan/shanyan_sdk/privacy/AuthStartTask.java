/*
 * Runs one authorization start step chosen by the shared AuthFlags.initStatus value. Status 0
 * checks the stored accOff flag and either reports error 1032 or sets authFlag and dispatches
 * action 11 through ActionDispatcher. Status 1 only sets authFlag. Status 2 clears authFlag and
 * asks the CarrierAuthManager singleton to start carrier auth for the device's operator type. Any
 * exception is logged and reported through the owner as error 1014.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

class AuthStartTask implements Runnable {
    /**
     * Start timestamp on the SystemClock.uptimeMillis clock; each reported elapsed value is
     * uptimeMillis() minus this, so a start taken from another clock would give meaningless
     * durations.
     */
    final long startTime;
    final long timeoutMillis;
    final CarrierAuthManager owner;

    AuthStartTask(CarrierAuthManager manager, long start, long timeout) {
        owner = manager;
        startTime = start;
        timeoutMillis = timeout;
    }

    @Override
    public void run() {
        try {
            // Values other than 0, 1 and 2 match no case, leaving authFlag untouched and reporting
            // nothing.
            switch (AuthFlags.initStatus.get()) {
                case 0:
                    // a stored "accOff" of 1 marks the user as disabled
                    if (1 == SpUtils.getInt(owner.context, "accOff", 0)) {
                        owner
                                .notifyError(
                                        1032,
                                        DeviceUtils.getOperatorType(owner.context),
                                        StringUtils.formatError(1032, "\u7528\u6237\u88ab\u7981\u7528", "\u7528\u6237\u88ab\u7981\u7528"),
                                        11,
                                        "1032",
                                        "check_error",
                                        SystemClock.uptimeMillis() - startTime,
                                        startTime,
                                        timeoutMillis);
                        // Returning here skips both setting authFlag and the dispatch, so a
                        // disabled user never reaches action 11.
                        return;
                    }
                    AuthFlags.authFlag.set(true);
                    ActionDispatcher.getInstance().dispatch(
                            11,
                            startTime,
                            timeoutMillis
                    );
                    break;
                case 1:
                    AuthFlags.authFlag.set(true);
                    break;
                case 2:
                    AuthFlags.authFlag.set(false);
                    CarrierAuthManager.getInstance().startAuth(
                            DeviceUtils.getOperatorType(owner.context),
                            startTime,
                            timeoutMillis
                    );
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "authStart--Exception_e=" + e.toString());
            // The exception's simple class name serves as both the short message and the reported
            // detail; for example, a NullPointerException yields "NullPointerException".
            owner.notifyError(1014, DeviceUtils.getOperatorType(owner.context), StringUtils.formatError(1014,
                    e.getClass().getSimpleName(), "authStart--Exception_e=" + e.toString()
            ), 11,
                    "1014",
                    e.getClass().getSimpleName(),
                    SystemClock.uptimeMillis() - startTime,
                    startTime,
                    timeoutMillis);
        }
    }
}
