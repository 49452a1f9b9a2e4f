/*
 * Throttled click handler that reports a CircleListInfoAdapter row to the adapter's listener as
 * onGreetClick, passing the position fixed at construction and the item the adapter now holds
 * there.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.support.ThrottledClickListener;

class CircleInfoItemClickListener extends ThrottledClickListener {
    final CircleListInfoAdapter adapter;
    final int position;

    CircleInfoItemClickListener(CircleListInfoAdapter adapter, int position) {
        this.adapter = adapter;

        this.position = position;
    }

    @Override
    public void onThrottledClick(View view) {
        if (adapter.listener != null){
            adapter.listener.onGreetClick(position,  adapter.getItem(position));
        }
    }
}
