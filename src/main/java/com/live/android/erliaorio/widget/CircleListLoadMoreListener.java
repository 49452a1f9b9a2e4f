/*
 * Forwards each load-more event from the circle list to one of three request methods on the owning
 * CircleListView. The method is chosen by that view's type field at the moment of the scroll.
 */
package com.live.android.erliaorio.widget;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;

class CircleListLoadMoreListener implements LoadMoreRecyclerView.OnLoadMoreListener {

    final CircleListView circleListView;

    CircleListLoadMoreListener(CircleListView circleListView) {
        this.circleListView = circleListView;
    }

    @Override
    public void onLoadMore() {
        // type 1 calls requestZoneList and type 2 calls requestFollowZoneList. Every other value,
        // including 0, falls through to requestUserZoneList.
        if(circleListView.type == 1) {
            circleListView.requestZoneList();
        }else if(circleListView.type == 2){
            circleListView.requestFollowZoneList();
        }else {
            circleListView.requestUserZoneList();
        }
    }
}
