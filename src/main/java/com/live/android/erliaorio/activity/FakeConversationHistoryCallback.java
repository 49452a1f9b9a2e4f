/*
 * Scans a loaded message history and hands each gift message that is still unread to the
 * activity's handler as what 3000.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.im.custom.GifCustomMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

class FakeConversationHistoryCallback extends RongIMClient.ResultCallback<List<Message>> {
    final FakeConversationActivity activity;

    FakeConversationHistoryCallback(FakeConversationActivity fakeConversationActivity) {
        activity = fakeConversationActivity;
    }

    @Override
    public void onSuccess(List<Message> list) {
        // One handler message is sent per unread GifCustomMessage, in list order. Read gifts and
        // other content types are skipped, and an error from the history load is ignored.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getContent() instanceof GifCustomMessage) {
                if (!list.get(i).getReceivedStatus().isRead()) {
                    // Message.obtain reuses a pooled instance. The gift content travels as obj.
                    android.os.Message message = android.os.Message.obtain();
                    message.what = 3000;
                    message.obj = list.get(i).getContent();
                    activity.handler.sendMessage(message);
                }
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {}
}
