/*
 * Routes the do-not-disturb switch to the profile screen: turning it on or off shows the matching
 * confirmation dialog and changes nothing itself.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.widget.SlideSwitch;

class MeSlideListener implements SlideSwitch.SlideListener {
    final MeFragment meFragment;

    MeSlideListener(MeFragment meFragment) {
        this.meFragment = meFragment;
    }

    @Override
    public void open() {
        meFragment.showOpenNoDisturbDialog();
    }

    @Override
    public void close() {
        meFragment.showCloseNoDisturbDialog();
    }
}
