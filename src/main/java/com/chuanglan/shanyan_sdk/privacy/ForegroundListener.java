/*
 * An activity lifecycle callback for an AuthSession. On each resume, if DeviceUtils reports the
 * app is not in the foreground, it submits a ReportCountTask to the session's executor. Pauses are
 * ignored, and exceptions are printed and swallowed.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.app.Activity;

import com.chuanglan.shanyan_sdk.utils.ActivityLifecycleHelper;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;

class ForegroundListener implements ActivityLifecycleHelper.ActivityLifecycleCallback {
    final AuthSession owner;

    ForegroundListener(AuthSession session) {
        this.owner = session;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            if (!DeviceUtils.isForeground(owner.context)) {
                owner.executor.execute(new ReportCountTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
