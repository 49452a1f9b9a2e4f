/*
 * Reads messages from the fragment's remoteMessageDao off the main thread. It passes the result to
 * the fragment's handler as a Message with what set to 1.
 */
package com.live.android.erliaorio.fragment;

import android.os.Message;

import com.live.android.erliaorio.bean.Msg;

class ConversationMessageLoadThread extends Thread {
    final ConversationFragment fragment;

    ConversationMessageLoadThread(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        super.run();
        Msg msg;
        // When featureEnabled is set, all messages are read. Otherwise only the reply messages for
        // the fragment's uid are read.
        if (fragment.featureEnabled) {
            msg = fragment.remoteMessageDao.getMessages();
        } else {
            msg = fragment.remoteMessageDao.getReplyMessages(fragment.uid);
        }
        Message message = new Message();
        message.what = 1;
        message.obj = msg;
        fragment.handler.sendMessage(message);
    }
}
