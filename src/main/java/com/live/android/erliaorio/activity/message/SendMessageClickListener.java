/*
 * Starts a text send after a throttled click. Blank or whitespace-only input is ignored; otherwise
 * the button is disabled, sendType is set to 1 and checkChatAllowed decides whether to go on.
 */
package com.live.android.erliaorio.activity.message;

import android.text.TextUtils;
import android.view.View;

import com.live.android.erliaorio.support.ThrottledClickListener;

class SendMessageClickListener extends ThrottledClickListener {
    final ChatPersonalActivity activity;

    SendMessageClickListener(ChatPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        if (TextUtils.isEmpty(activity.messageEt.getText().toString().trim())) {
            return;
        }
        // The button stays disabled until something re-enables it, such as ChatErrorRunnable in
        // the 2016/600 case.
        activity.btnSendMsg.setEnabled(false);
        activity.sendType = 1;
        activity.checkChatAllowed();
    }
}
