/*
 * Redraws the female discover list when the system config changes, by notifying the fragment's
 * adapter.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.share.SystemConfigManager;

class FemaleDataChangeListener implements SystemConfigManager.ConfigListener {
    final FemaleDiscoverFragment fragment;

    FemaleDataChangeListener(FemaleDiscoverFragment femaleDiscoverFragment) {
        this.fragment = femaleDiscoverFragment;
    }

    @Override
    public void onConfigChanged() {
        // The adapter may not have been created yet, in which case the change is skipped.
        if(this.fragment.discoverAdapter != null) {
            this.fragment.discoverAdapter.notifyDataSetChanged();
        }
    }
}
