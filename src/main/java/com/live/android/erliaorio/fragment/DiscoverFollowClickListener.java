/*
 * Greets the discover user captured for one row: the field named fragment holds the
 * DiscoverAdapter, whose own fragment field reaches the DiscoverFragment that receives this
 * FindUserInfo in greetUser.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import com.live.android.erliaorio.bean.FindUserInfo;
import com.live.android.erliaorio.support.ThrottledClickListener;

class DiscoverFollowClickListener extends ThrottledClickListener {

    final DiscoverFragment.DiscoverAdapter fragment;
    final FindUserInfo info;

    DiscoverFollowClickListener(DiscoverFragment.DiscoverAdapter fragment, FindUserInfo info) {
        this.fragment=fragment;
        this.info=info;
    }

    @Override
    public void onThrottledClick(View view) {
        fragment.fragment.greetUser(info);
    }
}
