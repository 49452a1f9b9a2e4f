/*
 * Loads page page+1 when the list is idle at its bottom, no load is running and more pages remain;
 * unlike the other lists, a single loaded visitor is enough.
 */
package com.live.android.erliaorio.widget;

import android.support.v7.widget.RecyclerView;

class VistorScrollListener extends RecyclerView.OnScrollListener {
    final VistorListView listView;

    VistorScrollListener(VistorListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        if (i == 0 && this.listView.isBottom(this.listView.rv) && !this.listView.loading && this.listView.vistors.size() > 0 && this.listView.hasMore) {
            this.listView.getData(this.listView.page + 1);
        }
    }
}
