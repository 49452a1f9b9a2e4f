package com.alipay.mobile.android.verify.bridge.log;

import android.util.Log;

import new_.do_.for_.do_.do_.logging.ForwardingLogSink;
import new_.do_.for_.do_.do_.logging.LogOutput;

public class WarnLogFilter extends ForwardingLogSink {

    public WarnLogFilter(LogOutput output) {
        super(output);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return priority >= Log.WARN;
    }

}
