/*
 * Applies the scrolling text's state on the looper it is built with. Message 3 moves the text to
 * the current left margin martin, 1 hides the view, and 4 calls starChangeLocation; other codes
 * are ignored.
 */
package com.live.android.erliaorio.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DanmuHandler extends Handler {
    final HomeDanmuLayout layout;

    DanmuHandler(HomeDanmuLayout homeDanmuLayout, Looper looper) {
        super(looper);
        this.layout = homeDanmuLayout;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                this.layout.hide(this.layout.mView);
                return;
            case 3:
                this.layout.layoutParams.setMargins(this.layout.martin, 0, 0, 0);
                // 16 is Gravity.CENTER_VERTICAL; it is set both on the layout params and on the
                // text itself.
                this.layout.layoutParams.gravity = 16;
                this.layout.enter_tv.setGravity(16);
                this.layout.enter_tv.setLayoutParams(this.layout.layoutParams);
                return;
            case 4:
                this.layout.starChangeLocation();
                return;
            default:
                return;
        }
    }
}
