/*
 * Built with FakeConversationActivity and reads addFriendDialog from it on each click, so that
 * dialog must be set before any click arrives.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

/**
 * Closes the add-friend dialog, then starts the greet check.
 */
class FakeConversationStrictListener implements View.OnClickListener {
    final FakeConversationActivity activity;

    FakeConversationStrictListener(FakeConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addFriendDialog.dismiss();
        activity.requestUserGreetCheck();
    }
}
