/*
 * Handles the result of MainActivity's IM connection. On success it loads the conversation list
 * through a ConversationListCallback that reaches the activity via this object.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;

import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.im.IMUtil;

import io.rong.imlib.RongIMClient;

class ImConnectCallback extends RongIMClient.ConnectCallback {
    final MainActivity activity;

    ImConnectCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onSuccess(String userId) {
        // Passing this lets ConversationListCallback reach MainActivity through the activity
        // field.
        IMUtil.getConversationList(new ConversationListCallback(this));
    }

    @Override
    public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
        // Only RC_CONN_TOKEN_INCORRECT sends the user to LoginGuideActivity and finishes
        // MainActivity. Other error codes and database open status are ignored.
        if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
            Intent intent = new Intent(activity, LoginGuideActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

    }
}
