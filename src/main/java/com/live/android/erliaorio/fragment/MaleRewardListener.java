/*
 * Passes the reward index the user picks in BackHomeRewardDialog straight to the fragment's
 * saveComeBackAward.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.widget.dialog.BackHomeRewardDialog;

class MaleRewardListener implements BackHomeRewardDialog.onRewardListener {
    final MaleDiscoverFragment fragment;

    MaleRewardListener(MaleDiscoverFragment maleDiscoverFragment) {
        this.fragment = maleDiscoverFragment;
    }

    @Override
    public void onTakeReward(int index) {
        this.fragment.saveComeBackAward(index);
    }
}
