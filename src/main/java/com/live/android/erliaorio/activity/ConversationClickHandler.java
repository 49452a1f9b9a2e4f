/*
 * Rong IM conversation click handler for FakeConversationActivity that acts only on avatar taps.
 * Tapping the current user's own avatar opens UserDetailActivity with the stored user info and
 * uid; any other avatar goes to the activity's openUserDetail. Every other callback returns false.
 */
package com.live.android.erliaorio.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

class ConversationClickHandler implements RongIM.ConversationClickListener {
    final FakeConversationActivity activity;

    ConversationClickHandler(FakeConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        // A null user leaves the tap unhandled by this listener.
        if (userInfo == null) {
            return false;
        }
        // Rong IM user ids are strings, so myUid is turned into text before comparing; for example
        // myUid 1001 matches the user id "1001".
        if (userInfo.getUserId().equals(String.valueOf(activity.myUid))) {
            Intent intent = new Intent(activity, UserDetailActivity.class);
            intent.putExtra("userBaseInfo", UserInfoSharedPreference.getUserInfo(activity));
            intent.putExtra("uid", activity.myUid);
            activity.startActivity(intent);
        } else {
            activity.openUserDetail();
        }
        // True reports the tap as handled by this listener for both branches.
        return true;

    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
