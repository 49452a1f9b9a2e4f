/*
 * Handles the splash agreement dialog: agreeing saves the choice and lets the splash continue,
 * while declining ends the process.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.widget.dialog.AgreeDialog;

class SplashAgreeListener implements AgreeDialog.OnStateChangeListener {

    final SplashActivity activity;
    final AgreeDialog dialog;

    SplashAgreeListener(SplashActivity activity, AgreeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAgree() {
        // Stores 1 under SHOW_AGREE_DIALOG to keep the choice, then has the activity send delayed
        // message 1.
        SharedPreferencesUtil.saveData(activity, "SHOW_AGREE_DIALOG", 1);
        activity.sendDelayedMessage(1);
    }

    @Override
    public void onDenied() {
        dialog.dismiss();
        System.exit(0);
    }
}
