/*
 * Loads the log_classifier setting from the activity's remote upload config and installs its
 * '#'-separated entries as the LogReporter's ignored keys.
 */
package com.alipay.zoloz.toyger.workspace;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

import app.core.base.ContextHolder;
import app.core.base.LogReporter;

class LogClassifierLoadTask implements Runnable {
    final ToygerActivity activity;

    LogClassifierLoadTask(ToygerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogReporter logger = ContextHolder.getInstance().getComponent(LogReporter.class);
        String classifier = null;
        // A null remote config or upload config leaves classifier null, which takes the default
        // below.
        if (activity.remoteConfig != null && activity.remoteConfig.getUploadConfig() != null) {
            classifier = activity.remoteConfig.getUploadConfig().getString("log_classifier");
        }
        // A missing or empty setting falls back to "1#2", giving the keys "1" and "2".
        if (TextUtils.isEmpty(classifier)) {
            classifier = "1#2";
        }
        // split drops trailing empty pieces and the set drops duplicates: "3#4#4#" gives
        // {"3","4"}, while "3##4" keeps an empty key.
        String[] parts = classifier.split("#");
        HashSet<String> keys = new HashSet<String>(Arrays.asList(parts));
        logger.setIgnoredKeys(keys);
    }
}
