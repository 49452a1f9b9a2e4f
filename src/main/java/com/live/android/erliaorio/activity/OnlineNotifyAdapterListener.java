/*
 * Redraws the online-notify list whenever the system configuration reports a change, so that rows
 * showing config values update.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.share.SystemConfigManager;

class OnlineNotifyAdapterListener implements SystemConfigManager.ConfigListener {
    final OnlineNotifyActivity activity;

    OnlineNotifyAdapterListener(OnlineNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigChanged() {
        activity.adapter.notifyDataSetChanged();
    }
}
