/*
 * Exit button listener for the splash screen: any click ends the process through System.exit(0).
 */
package com.live.android.erliaorio.activity;

import android.view.View;

class SplashExitClickListener implements View.OnClickListener {

    final SplashActionListener listener;

    SplashExitClickListener(SplashActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        System.exit(0);
    }
}
