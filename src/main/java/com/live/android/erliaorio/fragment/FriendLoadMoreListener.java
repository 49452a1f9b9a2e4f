/*
 * When the LoadMoreRecyclerView asks for more items, calls the friend fragment's loadFriends.
 * Paging state stays in the fragment.
 */
package com.live.android.erliaorio.fragment;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;

class FriendLoadMoreListener implements LoadMoreRecyclerView.OnLoadMoreListener {
    final FriendFragment fragment;

    FriendLoadMoreListener(FriendFragment friendFragment) {
        this.fragment = friendFragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadFriends();
    }
}
