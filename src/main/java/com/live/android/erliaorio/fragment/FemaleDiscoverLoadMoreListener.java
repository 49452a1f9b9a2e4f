/*
 * Connects the female discover list's load-more event to the fragment, so each load-more request
 * from the list calls loadUsers once.
 */
package com.live.android.erliaorio.fragment;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;

class FemaleDiscoverLoadMoreListener implements LoadMoreRecyclerView.OnLoadMoreListener {

    final FemaleDiscoverFragment fragment;

    FemaleDiscoverLoadMoreListener(FemaleDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadUsers();
    }
}
