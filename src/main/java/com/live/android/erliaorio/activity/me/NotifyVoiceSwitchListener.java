/*
 * Saves the notification settings each time its slide switch changes. Open passes 1 and close
 * passes 0 as saveNotifySettings' second argument, and voice_ss's current state, as 1 or 0,
 * becomes the first.
 */
package com.live.android.erliaorio.activity.me;

import com.live.android.erliaorio.widget.SlideSwitch;

/**
 * @FileName: com.live.android.erliaorio.activity.me.NotifyVoiceSwitchListener
 */
class NotifyVoiceSwitchListener implements SlideSwitch.SlideListener {
    final NotifySettingActivity activity;

    NotifyVoiceSwitchListener(NotifySettingActivity notifySettingActivity) {
        this.activity = notifySettingActivity;
    }

    @Override
    public void open() {
        this.activity.saveNotifySettings(this.activity.voice_ss.getState() ? 1 : 0, 1);
    }

    @Override
    public void close() {
        this.activity.saveNotifySettings(this.activity.voice_ss.getState() ? 1 : 0, 0);
    }
}
