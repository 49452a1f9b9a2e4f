/*
 * Runnable that passes the host activity's pendingText to setNavAvatar, skipping the call when
 * that text is null or empty.
 */
package com.live.android.erliaorio.activity;

import android.text.TextUtils;

class MainTipRunnable implements Runnable {

    final TabSelectListener host;

    MainTipRunnable(final TabSelectListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(host.activity.pendingText)) {
            host.activity.setNavAvatar(host.activity.pendingText);
        }
    }
}
