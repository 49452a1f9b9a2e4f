/*
 * Clears the call screen's unread chat count whenever scrolling brings the last chat item into
 * view, then refreshes the badge through updateUnreadBadge.
 */
package com.live.android.erliaorio.activity.call;

import android.support.v7.widget.RecyclerView;

class ChatScrollListener extends RecyclerView.OnScrollListener {
    final CallMainActivity activity;
    ChatScrollListener(CallMainActivity activity){
        this.activity=activity;
    }
    /**
     * Only position changes matter here, so state changes just reach the superclass.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Called on every scroll step in either direction, so the check repeats while the list
        // moves.
        super.onScrolled(recyclerView, dx, dy);
        //最后一个可见的itemPosition
        int lastItemPosition = activity.layoutManager.findLastVisibleItemPosition();
        //最后一个可见的itemPosition等于Adapter中最后一个时执行刷新
        if (lastItemPosition == (activity.chatAdapter.getItemCount() - 1)) {
            // Reaching the last item counts as read. An empty list also matches, since both sides
            // are -1.
            activity.unreadCount = 0;
            // Example: with 10 items, last visible position 9 resets the count; position 8 leaves
            // it unchanged.
            activity.updateUnreadBadge();
        }
    }
}
