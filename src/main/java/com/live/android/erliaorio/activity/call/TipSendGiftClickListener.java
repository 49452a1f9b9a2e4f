package com.live.android.erliaorio.activity.call;

import android.view.View;

import com.live.android.erliaorio.im.IMUtil;
import com.shehuan.nicedialog.BaseNiceDialog;

import io.rong.imlib.model.Conversation;

/**
 * Same as ToChatClickListener: opens a private chat with the peer when user info exists,
 * then closes dialog and activity.
 */
class TipSendGiftClickListener implements android.view.View.OnClickListener {
    final CallMainActivity outer;
    final BaseNiceDialog dialog;
    TipSendGiftClickListener(CallMainActivity activity, BaseNiceDialog dialog){
        this.outer=activity;
        this.dialog=dialog;
    }
    public void onClick(View v) {
        if(outer.userInfo==null){
            outer.finish();
        }else {
            IMUtil.startConversation(outer, Conversation.ConversationType.PRIVATE, String.valueOf(outer.userInfo.getUid()), outer.userInfo.getName(), null);
            dialog.dismiss();
            outer.finish();
        }
    }
}
