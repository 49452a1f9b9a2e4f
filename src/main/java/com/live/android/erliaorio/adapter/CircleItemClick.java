/*
 * Forwards a tap on a circle list row to the adapter's listener as an avatar click. It passes the
 * position fixed when this listener was built and the item at that position, and does nothing
 * without a listener.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

class CircleItemClick implements View.OnClickListener {
    final CircleListAdapter adapter;
    final int position;

    CircleItemClick(CircleListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAvatarClick(position, adapter.getItem(position));
        }
    }
}
