package com.live.android.erliaorio.fragment;

import android.view.View;

/**
 * Cancel button of the no-disturb dialog: closes it and puts the switch back where it was before
 * the user slid it, since nothing was sent.
 */
class NoDisturbCancelListener implements View.OnClickListener {
    final MeFragment meFragment;
    /**
     * The state the dialog asked for; true means turning no-disturb on.
     */
    final boolean doNotDisturb;

    NoDisturbCancelListener(MeFragment meFragment, boolean doNotDisturb) {
        this.meFragment = meFragment;
        this.doNotDisturb = doNotDisturb;
    }

    @Override
    public void onClick(View v) {
        meFragment.commDialog.dismiss();
        meFragment.locationSs.setState(!doNotDisturb);
    }
}
