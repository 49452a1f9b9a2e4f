package com.live.android.erliaorio.activity.call;

import android.view.View;

import com.live.android.erliaorio.im.IMUtil;
import com.shehuan.nicedialog.BaseNiceDialog;

import io.rong.imlib.model.Conversation;

class CallMainConversationClick implements android.view.View.OnClickListener {
    final CallMainActivity$11 outer;
    final BaseNiceDialog dialog;
    CallMainConversationClick(CallMainActivity$11 activity, BaseNiceDialog dialog){
        this.outer=activity;
        this.dialog=dialog;
    }
    public void onClick(View v) {
        // Without user info the activity just closes; otherwise a private chat with the peer's uid
        // and name opens, then dialog and activity close.
        if(outer.this$0.userInfo==null){
            outer.this$0.finish();
        }else {
            IMUtil.startConversation(outer.this$0, Conversation.ConversationType.PRIVATE, String.valueOf(outer.this$0.userInfo.getUid()), outer.this$0.userInfo.getName(), null);
            dialog.dismiss();
            outer.this$0.finish();
        }
    }
}
