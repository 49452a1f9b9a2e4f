/*
 * Handles the MQTT reply to recalling one chat message. On failure it shows a toast. On success it
 * deletes the message from the local store by f_id and updates the remote-message record for that
 * f_id. It then removes each matching entry from the activity's in-memory list, cancelling that
 * entry's notification, and redraws the adapter.
 */
package com.live.android.erliaorio.activity.message;

import android.text.TextUtils;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.mqtt.MqttMessageCallback;
import com.live.android.erliaorio.utils.NotifierLocal;

import java.util.Iterator;

class RecallMessageCallback implements MqttMessageCallback {

    final ChatPersonalActivity activity;
    final MessageInfo info;

    RecallMessageCallback(ChatPersonalActivity activity, MessageInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onFail(String error) {
        ErliaoApplication.getInstance().showToast("撤回失败");
    }

    @Override
    public void onSuccess() {
        activity.messageDao.deleteOneMessageByFid(info.getF_id());
        // The stored content for this f_id is replaced with an empty string; the f_id fills both
        // of the remaining arguments.
        activity.remoteMessageDao.updateContentByFid("", info.getF_id(), info.getF_id());

        // An explicit Iterator lets matching entries be removed while looping without a
        // ConcurrentModificationException.
        for (Iterator<MessageInfo> it = activity.messageList.iterator(); it.hasNext(); ) {
            MessageInfo item = it.next();
            // Entries with an empty f_id never match, and nothing is removed when the recalled
            // message's own f_id is empty.
            if (!TextUtils.isEmpty(item.getF_id()) && !TextUtils.isEmpty(info.getF_id()) && info.getF_id().equals(item.getF_id())) {
                NotifierLocal.cancel(activity, item);
                it.remove();
            }
        }
        // The full refresh runs once after the loop, even when no entry was removed.
        activity.chatAdapter.notifyDataSetChanged();
    }
}
