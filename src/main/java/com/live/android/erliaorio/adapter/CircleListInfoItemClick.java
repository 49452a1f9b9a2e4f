/*
 * Forwards a tap on a circle info row to the adapter's listener as an avatar click. It passes the
 * position captured at construction and that position's item, and is ignored when no listener is
 * set.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

class CircleListInfoItemClick implements View.OnClickListener {
    final CircleListInfoAdapter adapter;
    final int position;

    CircleListInfoItemClick(CircleListInfoAdapter adapter, int position) {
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
