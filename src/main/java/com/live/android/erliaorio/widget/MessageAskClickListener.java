/*
 * Click handler that opens FriendAskListActivity from the Activity given at construction.
 */
package com.live.android.erliaorio.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.FriendAskListActivity;

class MessageAskClickListener implements View.OnClickListener {
    final MainMessageListView messageListView;
    final Activity activity;

    MessageAskClickListener(MainMessageListView mainMessageListView, Activity activity) {
        this.messageListView = mainMessageListView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null activity makes the click do nothing; the message list view is not used for the
        // launch.
        if (activity != null) {
            Intent intent = new Intent(activity, FriendAskListActivity.class);
            activity.startActivity(intent);
        }
    }
}
