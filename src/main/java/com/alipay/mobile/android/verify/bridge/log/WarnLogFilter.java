/*
 * Passes only warning-level and higher messages to Android logging, formatted by the supplied
 * strategy.
 */
package com.alipay.mobile.android.verify.bridge.log;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

public class WarnLogFilter extends AndroidLogAdapter {

    public WarnLogFilter(FormatStrategy output) {
        super(output);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // Android priorities rise from VERBOSE to ASSERT, so WARN, ERROR and ASSERT pass.
        return priority >= Log.WARN;
    }

}
