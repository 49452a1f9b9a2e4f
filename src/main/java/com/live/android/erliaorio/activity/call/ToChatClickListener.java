/*
 * Opens a private conversation with the peer, keyed by the uid as a string and titled with the
 * name, then dismisses the dialog and finishes the activity. With null userInfo it only finishes
 * the activity.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

import com.live.android.erliaorio.im.IMUtil;
import com.shehuan.nicedialog.BaseNiceDialog;

import io.rong.imlib.model.Conversation;

class ToChatClickListener implements android.view.View.OnClickListener {
    final CallMainActivity outer;
    final BaseNiceDialog dialog;
    ToChatClickListener(CallMainActivity activity, BaseNiceDialog dialog){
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
