/*
 * Confirm handler for a BaseNiceDialog with the same steps as PrivateChatConfirmListener. When
 * userInfo is set, it starts a private IM conversation addressed by String.valueOf(uid) and titled
 * with the name, dismisses the dialog, then finishes. Otherwise it finishes at once.
 */
package com.live.android.erliaorio.activity.voice;

import android.view.View;

import com.live.android.erliaorio.im.IMUtil;
import com.shehuan.nicedialog.BaseNiceDialog;

import io.rong.imlib.model.Conversation;

class PrivateChatConfirmListenerB implements View.OnClickListener {
    final VoiceMainActivity host;
    final BaseNiceDialog dialog;

    PrivateChatConfirmListenerB(VoiceMainActivity host, BaseNiceDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null userInfo leaves nothing to open a chat with, so the screen just closes.
        if (this.host.userInfo == null) {
            this.host.finish();
        } else {
            IMUtil.startConversation(this.host, Conversation.ConversationType.PRIVATE, String.valueOf(this.host.userInfo.getUid()), this.host.userInfo.getName(), null);
            this.dialog.dismiss();
            this.host.finish();
        }

    }
}
