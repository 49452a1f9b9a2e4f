/*
 * Starts a chat with the FindUserInfo captured for one discover row, reaching the fragment through
 * the adapter; as a plain OnClickListener it adds no throttling.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import com.live.android.erliaorio.bean.FindUserInfo;

class DiscoverUserClickListener implements View.OnClickListener {

    final DiscoverFragment.DiscoverAdapter adapter;
    final FindUserInfo info;

    DiscoverUserClickListener(DiscoverFragment.DiscoverAdapter adapter,FindUserInfo info) {
        this.adapter=adapter;
        this.info=info;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.startChat(info);
    }
}
