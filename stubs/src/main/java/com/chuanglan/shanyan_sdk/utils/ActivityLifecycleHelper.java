package com.chuanglan.shanyan_sdk.utils;

import android.app.Activity;

/**
 * Stand-in for the Shanyan SDK activity lifecycle helper (com.chuanglan.shanyan_sdk.utils): the
 * callback of pause and resume.
 */
public class ActivityLifecycleHelper {

    public interface ActivityLifecycleCallback {
        void onActivityPaused(Activity activity);

        void onActivityResumed(Activity activity);
    }
}
