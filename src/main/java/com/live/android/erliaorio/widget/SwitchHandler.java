/*
 * Handler that relays messages to the slide switch's listener: a message whose what is 1 calls
 * open, and any other value calls close.
 */
package com.live.android.erliaorio.widget;

import android.os.Handler;
import android.os.Message;

class SwitchHandler extends Handler {

    SwitchHandler(SlideSwitch widget) {
        this.slideSwitch = widget;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            slideSwitch.listener.open();
        } else {
            slideSwitch.listener.close();
        }
    }

    final SlideSwitch slideSwitch;

}
