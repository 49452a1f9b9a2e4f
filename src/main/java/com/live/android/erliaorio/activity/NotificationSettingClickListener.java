/*
 * Closes MainActivity's commDialog and then opens the notification settings through
 * NotificationUtils, so the dialog is gone before settings appear.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.utils.NotificationUtils;

class NotificationSettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    NotificationSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commDialog.dismiss();
        NotificationUtils.gotoNotificationSetting(activity);
    }
}
