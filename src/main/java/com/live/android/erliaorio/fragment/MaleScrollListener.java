/*
 * Pages through female users as the list scrolls, using the fragment's layout manager, adapter and
 * hasMore flag.
 */
package com.live.android.erliaorio.fragment;

import android.support.v7.widget.RecyclerView;

class MaleScrollListener extends RecyclerView.OnScrollListener {
    final MaleDiscoverFragment fragment;

    MaleScrollListener(MaleDiscoverFragment maleDiscoverFragment) {
        this.fragment = maleDiscoverFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This check runs on every scroll callback while the last item is fully visible. For
        // example, with 20 items it fires when position 19 is shown, and requests more users if
        // hasMore is set.
        if((this.fragment.hasMore) && this.fragment.layoutManager.findLastCompletelyVisibleItemPosition() == this.fragment.adapter.getItemCount() - 1) {
            this.fragment.requestFemaleUsers();
        }

        // When hasMore is false, reaching that same last position shows a no-more-data message
        // instead.
        if(!this.fragment.hasMore && this.fragment.layoutManager.findLastCompletelyVisibleItemPosition() == this.fragment.adapter.getItemCount() - 1) {
            this.fragment.showMessage("没有更多数据");
        }
    }
}
