/*
 * Handles a throttled tap on a discover row's greet control and passes the row's user to the
 * adapter's listener. It does nothing if no listener is set.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.FemaleUser;
import com.live.android.erliaorio.support.ThrottledClickListener;

class FemaleGreetClick extends ThrottledClickListener {
    final MaleDiscoverAdapter adapter;
    final FemaleUser user;
    final MaleDiscoverAdapter.FemaleDiscoverViewHolder holder;
    final int position;

    FemaleGreetClick(MaleDiscoverAdapter adapter, FemaleUser user,
                     MaleDiscoverAdapter.FemaleDiscoverViewHolder holder, int position) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        if (adapter.listener != null) {
            // A greet flag of 1 reports an item click for the row the holder occupies at tap time.
            // Any other value reports an avatar click for the position captured when this listener
            // was built.
            if (user.getIsGreet() == 1) {
                adapter.listener.onItemClick(adapter.getUser(holder
                        .getAdapterPosition()));
            } else {
                adapter.listener.onAvatarClick(adapter.getUser(position));
            }
        }
    }
}
