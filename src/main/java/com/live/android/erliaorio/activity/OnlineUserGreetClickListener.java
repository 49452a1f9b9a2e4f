/*
 * Handles a tap on an online user's greet control, rate-limited by ThrottledClickListener. A user
 * whose greet flag is 1 opens a chat through startChat; any other value sends a greeting through
 * sendGreeting.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.bean.OnlineUser;
import com.live.android.erliaorio.support.ThrottledClickListener;

class OnlineUserGreetClickListener extends ThrottledClickListener {

    final OnlineUserActivity.OnlineUserAdapter adapter;
    final OnlineUser user;

    OnlineUserGreetClickListener(OnlineUserActivity.OnlineUserAdapter adapter, OnlineUser user) {

        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onThrottledClick(View view) {
        if (this.user.getGreet() == 1) {
            this.adapter.activity.startChat(this.user);
        } else {
            this.adapter.activity.sendGreeting(this.user);
        }
    }

}
