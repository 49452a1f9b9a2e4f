package com.live.android.erliaorio.activity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/**
 * Registered with the IM kit by MainActivity. Outgoing messages pass unchanged; after a send the
 * kit keeps its own handling.
 */
class SendMessageListener implements RongIM.OnSendMessageListener {
    final MainActivity activity;

    SendMessageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message onSend(Message message) {
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        return false;
    }
}
