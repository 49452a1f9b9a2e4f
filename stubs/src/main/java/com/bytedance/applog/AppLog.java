package com.bytedance.applog;

import android.content.Context;

/**
 * Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog): there is no reporting service, so
 * init only logs through the configured logger that it started.
 */
public class AppLog {

    public static void init(Context context, InitConfig config) {
        if (config.logger != null) {
            config.logger.log("AppLog started for " + config.appId + " on channel " + config.channel, null);
        }
    }
}
