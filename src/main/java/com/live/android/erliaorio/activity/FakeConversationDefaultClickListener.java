package com.live.android.erliaorio.activity;

import android.view.View;

/**
 * Click listener whose only action is to ask FakeConversationActivity to start a video call; it
 * keeps no state of its own.
 */
class FakeConversationDefaultClickListener implements View.OnClickListener {
    final FakeConversationActivity activity;

    FakeConversationDefaultClickListener(FakeConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startVideoCall();
    }
}
