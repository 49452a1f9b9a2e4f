/*
 * Scroll listener on the chat list. Each scroll that leaves the last adapter item visible resets
 * unreadCount to 0 and calls updateUnreadBadge. Scroll-state changes only defer to the base class.
 */
package com.live.android.erliaorio.activity.voice;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final VoiceMainActivity activity;

    LoadMoreScrollListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolled to the last item: clear the unread counter
        if (this.activity.layoutManager.findLastVisibleItemPosition() == this.activity.chatAdapter.getItemCount() - 1) {
            this.activity.unreadCount = 0;
            this.activity.updateUnreadBadge();
        }

    }
}
