/*
 * Runnable carrying one switch-flow outcome, posted by notifyAuthResult. On run, it delivers only
 * the code and message to the initializer's SwitchResultCallback, clears that callback so the
 * outcome reaches it once, and then records every stored field in AuthSession. If the callback is
 * already null, nothing is delivered or recorded.
 */
package com.chuanglan.shanyan_sdk.process;

import com.chuanglan.shanyan_sdk.privacy.AuthSession;

class SwitchResultTask implements Runnable {
    final ShanYanInitializer initializer;
    final int resultCode;
    final String operator;
    final int processType;
    final String netType;
    final String accessType;
    final String resultMessage;
    final String sessionId;
    final long startTime;
    final long uptime;
    final String processId;
    final String accessToken;
    final boolean isCache;
    final boolean isSuccess;

    /**
     * Captures every argument when it is posted, so the run uses the values as they were when
     * notifyAuthResult was called, even though it executes later.
     */
    SwitchResultTask(ShanYanInitializer owner, int resultCode, String operator, int processType, String netType, String accessType, String resultMessage, String sessionId, long startTime, long uptime, String processId, String accessToken, boolean isCache, boolean isSuccess) {
        this.initializer = owner;
        this.resultCode = resultCode;
        this.operator = operator;
        this.processType = processType;
        this.netType = netType;
        this.accessType = accessType;
        this.resultMessage = resultMessage;
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.uptime = uptime;
        this.processId = processId;
        this.accessToken = accessToken;
        this.isCache = isCache;
        this.isSuccess = isSuccess;
    }

    @Override
    public void run() {
        if (initializer.switchCallback != null) {
            initializer.switchCallback.onSwitchResult(resultCode, resultMessage);
            // The callback is cleared before the result is recorded, so a second task posted for
            // the same callback finds null and neither delivers nor records.
            initializer.switchCallback = null;
            AuthSession.getInstance().recordResult(resultCode, operator, processType, netType,accessType, resultMessage,sessionId, startTime, uptime, processId, accessToken, isCache, isSuccess);
        }
    }
}
