/*
 * Routes logger messages by Android priority: verbose and debug go to the factory's null logger
 * under a fixed tag, while info goes to the verification log and warning, error and assert all go
 * there as warnings.
 */
package com.alipay.mobile.android.verify.sdk.log;

import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.LogAdapter;
import app.log.fallback.LoggerFactory;

public class ZmsdkLogger implements LogAdapter {

    /**
     * Binds the logger factory to the context before any log call can reach it.
     */
    public ZmsdkLogger(Context context) {
        LoggerFactory.bindLoggerFactory(context);
    }

    @Override
    public void log(int priority, String tag, String message) {
        if (priority == Log.VERBOSE) {
            LoggerFactory.getNullLogger().verbose("ZMSDK", message);
        } else if (priority == Log.DEBUG) {
            LoggerFactory.getNullLogger().debug("ZMSDK", message);
        } else if (priority == Log.INFO) {
            VerifyLog.info(message);
        } else if (priority == Log.WARN) {
            VerifyLog.warn(message);
        } else if (priority == Log.ERROR || priority == Log.ASSERT) {
            // Error and assert are downgraded to warning level.
            VerifyLog.warn(message);
        }
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        // Filters out verbose and debug, so the first two branches of log run only if a caller
        // skips this check.
        return level >= Log.INFO;
    }

}
