/*
 * Handles the cancel button of the friend-request dialog in FriendAskListActivity by closing the
 * dialog and rejecting the bound request.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.bean.Friend;

class AddFriendDialogCancelListener implements View.OnClickListener {
    final FriendAskListActivity activity;
    final Friend friend;

    AddFriendDialogCancelListener(FriendAskListActivity activity, Friend friend) {
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public void onClick(View view) {
        activity.commDialog.dismiss();
        // Type 2 is the same value the row's reject action sends, so cancelling the dialog and
        // rejecting from the list end the same way.
        activity.setFriendType(friend, 2);
    }
}
