/*
 * Reports the outcome of sending one message over MQTT. A failure sets state 3 and a success sets
 * state 1, and each updates both the shown state by message id and the stored record.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

import com.live.android.erliaorio.bean.MessageInfo;
import com.live.android.erliaorio.mqtt.MqttMessageCallback;

class MessageSendCallback implements MqttMessageCallback {
    private final ChatPersonalActivity activity;
    private final MessageInfo info;

    MessageSendCallback(ChatPersonalActivity activity, MessageInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onFail(String reason) {
        activity.updateMessageState(3, info.getM_id());
        activity.updateMessageRecord(3, info);
    }

    @Override
    public void onSuccess() {
        activity.updateMessageState(1, info.getM_id());
        activity.updateMessageRecord(1, info);
        // After a successful send, the chat tip info is reloaded only while the countdown text is
        // visible.
        if (activity.count_down_tv.getVisibility() == View.VISIBLE) {
            activity.loadChatTipInfo();
        }
    }
}
