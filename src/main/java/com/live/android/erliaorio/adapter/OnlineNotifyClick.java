/*
 * Passes the online notice bound to this row to the adapter's startChat when tapped, so the
 * chat-opening logic stays in the adapter.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.OnlineNotify;

class OnlineNotifyClick implements View.OnClickListener {
    final OnlineNotifyAdapter adapter;
    final OnlineNotify notify;

    OnlineNotifyClick(OnlineNotifyAdapter adapter, OnlineNotify notify) {
        this.adapter = adapter;
        this.notify = notify;
    }

    @Override
    public void onClick(View v) {
        adapter.startChat(notify);
    }
}
