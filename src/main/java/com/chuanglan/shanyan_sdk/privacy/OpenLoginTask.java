/*
 * Starts an authorization flow through the controller on whatever thread runs it: it stamps the
 * start time, calls notifyAuthFinished, then passes operator, finished flag, start time, timeout
 * and deadline to one of three controller start methods chosen by the operator string. Any
 * exception sets the shared openLoginFailed flag and is reported through notifyError with code
 * 1014.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

class OpenLoginTask implements Runnable {
final String operator;
final long timeout;
final ShanYanTask controller;
final boolean finished;
final long deadline;

OpenLoginTask(ShanYanTask controller, boolean finished, String operator, long timeout, long deadline) {
        this.controller = controller;
        this.finished = finished;
        this.operator = operator;
        this.timeout = timeout;
        this.deadline = deadline;
        }

@Override
public void run() {
        // The shared start time in AuthFlags and the local startTime are read separately, so they
        // can differ slightly.
        AuthFlags.openLoginStartTime = SystemClock.uptimeMillis();
        long startTime = SystemClock.uptimeMillis();
        try {
        LogUtils.logInfo("ProcessShanYanLogger", "startOpenLoginAuth--sFinish=" + this.finished);
        this.controller.notifyAuthFinished();
        // "CUCC" and "CTCC" get their own start methods; every other value, including an empty
        // string, goes to startCmccAuth, and a null operator throws NullPointerException here,
        // which the catch reports as 1014.
        switch (this.operator) {
        case "CUCC":
        this.controller.startCuccAuth(this.operator, this.finished, startTime, this.timeout, this.deadline);
        break;
        case "CTCC":
        this.controller.startCtccAuth(this.operator, this.finished, startTime, this.timeout, this.deadline);
        break;
default:
        this.controller.startCmccAuth(this.operator, this.finished, startTime, this.timeout, this.deadline);
        break;
        }
        } catch (Exception e) {
        AuthFlags.openLoginFailed.getAndSet(true);
        e.printStackTrace();
        LogUtils.logError("ExceptionShanYanTask", "startOpenLoginAuth--Exception_e=" + e.toString());
        this.controller.notifyError(1014, this.operator, StringUtils.formatError(1014,
        e.getClass().getSimpleName(), "startOpenLoginAuth--Exception_e=" + e.toString()), 3, "1014", e.getClass().getSimpleName(), startTime, this.timeout,
        this.deadline);
        }
        }
}
