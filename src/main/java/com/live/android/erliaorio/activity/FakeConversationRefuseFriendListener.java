/*
 * Closes replyFriendDialog and posts a request to ApiUrls.updateFriendUrl through
 * IntimacyResponseHandler, built with the activity and the code 2060. The request carries the
 * other user's uid as tid, type 2 and the caller's gender.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.IntimacyResponseHandler;

class FakeConversationRefuseFriendListener implements View.OnClickListener {
    final FakeConversationActivity activity;

    FakeConversationRefuseFriendListener(FakeConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.replyFriendDialog.dismiss();
        BaseJsonCallback handler = new IntimacyResponseHandler(activity, ApiUrls.updateFriendUrl, 2060);
        handler.putParam("tid", activity.userBaseInfo.getUid());
        handler.putParam("type", 2);
        // Gender is sent as 1 when the stored value is 1, or when nothing is stored, since the
        // default is 1. Any other stored value is sent as 2.
        handler.putParam("gender", UserInfoSharedPreference.getUserInfoInt(activity, "gender", 1) == 1 ? 1 : 2);
        handler.send();
    }
}
