/*
 * Receives network-switch events from SwitchManager on behalf of the initializer. Start stamps the
 * shared sessionTimestamp. Success or failure records an AuthSession result that uses that stamp,
 * the session id read at construction and the time elapsed since AuthFlags.switchStartTime.
 */
package com.chuanglan.shanyan_sdk.process;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.privacy.AuthSession;
import com.chuanglan.shanyan_sdk.privacy.SwitchManager;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;

class NetworkSwitchListener implements SwitchManager.ConfigCallback {
    final ShanYanInitializer initializer;
    String sessionId;

    NetworkSwitchListener(ShanYanInitializer owner) {
        this.initializer = owner;
        // The session id is read once, when the listener is built, so every result this instance
        // records carries that same value.
        this.sessionId = DeviceUtils.getSessionId(owner.context);
    }


    @Override
    public void onSwitchStart() {
        // Wall-clock millis as a string; both record calls below read it back as their timestamp
        // argument.
        initializer.sessionTimestamp = System.currentTimeMillis() + "";
        LogUtils.logInfo("NetworkShanYanLogger", "SwitchStart__");
    }

    @Override
    public void onSwitchSuccess(int i, String result) {
        LogUtils.logInfo("NetworkShanYanLogger", "Switchsuccesscode--" + i + "_result==" + result);
        // The elapsed time fills both duration slots; the success record differs from the failure
        // record only in the two "1"/"0" flags.
        long l = System.currentTimeMillis() - AuthFlags.switchStartTime;
        AuthSession.getInstance().recordResult(i, this.sessionId, 1, "0", "1", result, initializer.sessionTimestamp, l, l, "1", result, false, false);
    }

    @Override
    public void onSwitchFail(int i, String result) {
        LogUtils.logInfo("NetworkShanYanLogger", "Switchfailcode--" + i + "_result==" + result);
        long l = System.currentTimeMillis() - AuthFlags.switchStartTime;
        AuthSession.getInstance().recordResult(i, this.sessionId, 1, "0", "0", result, initializer.sessionTimestamp, l, l, "0", result, false, false);
    }
}
