/*
 * Click handler that dismisses the given CommDialog and then opens the settings page through
 * CommTool.goSettingPage for the stored Activity, in that order on every click.
 */
package com.live.android.erliaorio.utils;

import android.app.Activity;
import android.view.View;

import com.live.android.erliaorio.widget.dialog.CommDialog;

class ActivitySettingClickListener implements View.OnClickListener {
    final CommDialog dialog;
    final Activity activity;

    ActivitySettingClickListener(CommDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CommTool.goSettingPage(activity);
    }
}
