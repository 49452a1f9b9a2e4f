/*
 * When run, applies MainActivity's pending text through setNavAvatar, reaching the activity
 * through the tab listener it was built with.
 */
package com.live.android.erliaorio.activity;

import android.text.TextUtils;

class PendingShowRunnable implements Runnable {

    final TabSelectListener tabSelectListener;

    PendingShowRunnable(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty treats null and empty text alike, so neither one reaches setNavAvatar.
        if (!TextUtils.isEmpty(tabSelectListener.activity.pendingText)) {
            MainActivity mainActivity = tabSelectListener.activity;
            mainActivity.setNavAvatar(mainActivity.pendingText);
        }
    }
}
