/*
 * Redraws a NearByListView's rows when a config change is reported, by telling its adapter the
 * data set changed.
 */
package com.live.android.erliaorio.widget;

import com.live.android.erliaorio.share.SystemConfigManager;

class AdapterRefreshListener implements SystemConfigManager.ConfigListener {
    final NearByListView listView;

    AdapterRefreshListener(NearByListView listView) {
        this.listView = listView;
    }

    @Override
    public void onConfigChanged() {
        // The adapter may not exist yet; the change is then ignored.
        if (this.listView.mAdapter != null) {
            this.listView.mAdapter.notifyDataSetChanged();
        }
    }
}
