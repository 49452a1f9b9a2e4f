package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.adapter.FriendAskAdapter;
import com.live.android.erliaorio.bean.Friend;

/**
 * Sends adapter row actions on to the activity, which owns the dialog and the friend-type request.
 */
class FriendAskAdapterListener implements FriendAskAdapter.OnFriendAskListener {
    final FriendAskListActivity activity;

    FriendAskAdapterListener(FriendAskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree(Friend friend) {
        // Agreeing from a row opens the activity's dialog with the price, and no request is sent
        // from here.
        activity.showAddFriendDialog(friend);
    }

    @Override
    public void onReject(Friend friend) {
        // Rejecting from a row sends type 2 straight away, with no dialog in between.
        activity.setFriendType(friend, 2);
    }
}
