/*
 * Saves the notification settings each time its slide switch changes. Open passes 1 and close
 * passes 0 as saveNotifySettings' first argument, and vibrate_ss's current state, as 1 or 0,
 * becomes the second.
 */
package com.live.android.erliaorio.activity.me;

import com.live.android.erliaorio.widget.SlideSwitch;

/**
 * @FileName: com.live.android.erliaorio.activity.me.NotifyVibrateSwitchListener
 */
class NotifyVibrateSwitchListener implements SlideSwitch.SlideListener {
    final NotifySettingActivity activity;

    NotifyVibrateSwitchListener(NotifySettingActivity notifySettingActivity) {
        this.activity = notifySettingActivity;
    }

    @Override
    public void open() {
        this.activity.saveNotifySettings(1, this.activity.vibrate_ss.getState() ? 1 : 0);
    }

    @Override
    public void close() {
        this.activity.saveNotifySettings(0, this.activity.vibrate_ss.getState() ? 1 : 0);
    }
}
