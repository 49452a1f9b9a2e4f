package com.live.android.erliaorio.adapter.message;

import android.view.View;

/**
 * Tap on the own head image of a right-side row: the listener opens the own profile through
 * onPriceTipClick.
 */
class SelfHeadClickListener implements View.OnClickListener {
    SelfHeadClickListener(ChatMessageAdapter paramChatMessageAdapter) {
        this.owner = paramChatMessageAdapter;
    }

    final ChatMessageAdapter owner;

    @Override
    public void onClick(View paramView) {
        owner.listener.onPriceTipClick();
    }
}
