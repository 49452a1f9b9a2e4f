/*
 * Throttled click handler that reports a CircleListAdapter row to the adapter's listener as
 * onGreetClick, passing the position fixed at construction and the item the adapter now holds
 * there.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.support.ThrottledClickListener;

class CircleItemClickListener extends ThrottledClickListener {
    final CircleListAdapter adapter;
    final int position;

    CircleItemClickListener(CircleListAdapter adapter,  int position) {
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
