/*
 * Same log-classifier loading as LogClassifierLoadTask, for GarfieldActivity: the upload config's
 * log_classifier value, or "1#2" when absent or empty, is split on '#' into the LogReporter's
 * ignored keys.
 */
package com.alipay.zoloz.toyger.workspace;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

import app.core.base.ContextHolder;
import app.core.base.LogReporter;

class LogClassifierTask implements Runnable {
    final GarfieldActivity activity;

    LogClassifierTask(GarfieldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogReporter logger = ContextHolder.getInstance().getComponent(LogReporter.class);
        String classifier = null;
        if (activity.remoteConfig != null && activity.remoteConfig.getUploadConfig() != null) {
            classifier = activity.remoteConfig.getUploadConfig().getString("log_classifier");
        }
        if (TextUtils.isEmpty(classifier)) {
            classifier = "1#2";
        }
        // Duplicates collapse and trailing empty pieces are dropped, so "1#2#2#" yields {"1","2"}.
        HashSet<String> keys = new HashSet<String>(Arrays.asList(classifier.split("#")));
        logger.setIgnoredKeys(keys);
    }
}
