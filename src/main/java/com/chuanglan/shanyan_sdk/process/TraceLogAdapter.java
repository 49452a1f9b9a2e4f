/*
 * Adapts the carrier library's TraceLogger to LogUtils: debug, info and warn all log at info level
 * under one tag, with the level name as a prefix. warn also appends the throwable's string form.
 * The owner reference is stored but not read here.
 */
package com.chuanglan.shanyan_sdk.process;

import com.chuanglan.shanyan_sdk.utils.LogUtils;

import cn.com.chinatelecom.account.api.TraceLogger;

class TraceLogAdapter implements TraceLogger {
    final AuthEventLogger owner;

    TraceLogAdapter(AuthEventLogger owner) {
        this.owner = owner;
    }

    @Override
    public void debug(String tag, String message) {
        LogUtils.logInfo("TraceShanYanLogger", "debug" + "--S==" + tag + "_S1==" + message);
    }

    @Override
    public void info(String tag, String message) {
        LogUtils.logInfo("TraceShanYanLogger", "info" + "--S==" + tag + "_S1==" + message);
    }

    @Override
    public void warn(String tag, String message, Throwable throwable) {
        LogUtils.logInfo("TraceShanYanLogger", "warn" + "--S==" + tag + "_S1==" + message + "_Throwable==" + throwable);
    }
}
