/*
 * Forwards a tap on the peer's avatar to ChatActionListener.onPeerHeadClick; one shared instance
 * serves every incoming row because no position or message is passed.
 */
package com.live.android.erliaorio.adapter.message;

import android.view.View;

class HeadImageClickListener implements View.OnClickListener {
    HeadImageClickListener(ChatMessageAdapter paramChatMessageAdapter) {
        this.owner = paramChatMessageAdapter;
    }

    final ChatMessageAdapter owner;

    @Override
    public void onClick(View paramView) {
        owner.listener.onPeerHeadClick();
    }
}
