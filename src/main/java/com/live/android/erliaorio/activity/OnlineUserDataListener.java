/*
 * Redraws the online user list when the system configuration changes, as long as its adapter
 * exists.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.share.SystemConfigManager;

class OnlineUserDataListener implements SystemConfigManager.ConfigListener {
    final OnlineUserActivity activity;

    OnlineUserDataListener(OnlineUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigChanged() {
        // The adapter is null until the activity has built it, and a config change before then is
        // ignored.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
