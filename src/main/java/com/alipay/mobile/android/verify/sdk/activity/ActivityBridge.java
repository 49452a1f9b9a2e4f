/*
 * Wraps an activity as a bridge callback and, on construction, runs app startup initialization
 * with that activity.
 */
package com.alipay.mobile.android.verify.sdk.activity;

import android.app.Activity;

import app.startup.AppStartup;
import com.alipay.mobile.android.verify.bridge.callback.BridgeCallback;

public class ActivityBridge implements BridgeCallback {

    private final Activity activity;

    public ActivityBridge(Activity activity) {
        this.activity = activity;
        // Runs on every construction, after the activity is stored.
        AppStartup.initialize(activity);
    }

}
