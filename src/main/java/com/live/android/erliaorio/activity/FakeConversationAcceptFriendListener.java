/*
 * Accepts a friend request from the conversation screen: it closes the reply dialog, then sends an
 * update-friend request for the user being chatted with.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.IntimacyResponseHandler;

class FakeConversationAcceptFriendListener implements View.OnClickListener {
    final FakeConversationActivity activity;

    FakeConversationAcceptFriendListener(FakeConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.replyFriendDialog.dismiss();
        // The handler is given the activity and the request code 2060, and the response is handled
        // there rather than here.
        BaseJsonCallback myCallBack = new IntimacyResponseHandler(activity,
                ApiUrls.updateFriendUrl, 2060);
        // tid is the uid of the other user, taken from the activity's userBaseInfo.
        myCallBack.putParam("tid", activity.userBaseInfo.getUid());
        myCallBack.putParam("type", 1);
        // A stored gender of 1, or no stored value because the default is 1, sends 1; any other
        // stored value, such as 0 or 2, sends 2.
        myCallBack.putParam("gender", UserInfoSharedPreference.getUserInfoInt(activity, "gender", 1) != 1 ? 2 : 1);
        myCallBack.send();
    }
}
