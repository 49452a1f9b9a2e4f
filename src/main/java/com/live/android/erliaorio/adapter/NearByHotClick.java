/*
 * Starts a chat with the hot-list entry bound to this row by handing it to the nearby adapter's
 * startChat when tapped.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.HomeHotInfo;

class NearByHotClick implements View.OnClickListener {
    final NearByAdapter adapter;
    final HomeHotInfo info;

    NearByHotClick(NearByAdapter adapter, HomeHotInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.startChat(info);
    }
}
