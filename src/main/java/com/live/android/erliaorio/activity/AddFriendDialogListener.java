/*
 * Handles the confirm button of the friend-request dialog by closing the activity's shared dialog
 * and accepting the bound request.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.bean.Friend;

class AddFriendDialogListener implements View.OnClickListener {
    final FriendAskListActivity activity;
    final Friend friend;

    AddFriendDialogListener(FriendAskListActivity activity, Friend friend) {
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public void onClick(View view) {
        activity.commDialog.dismiss();
        // The dialog is dismissed before the request starts, and type 1 marks acceptance, against
        // type 2 in the cancel listener.
        activity.setFriendType(friend, 1);
    }
}
