/*
 * Throttled like-button handler. It reads the holder's current adapter position, shows a loading
 * dialog if one exists, and asks the list view to like or unlike the post at that position.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.support.ThrottledClickListener;

class CircleLikeClickListener extends ThrottledClickListener {
    final CircleListView.CircleAdapter adapter;
    final CircleListView.CircleViewHolder holder;

    CircleLikeClickListener(CircleListView.CircleAdapter circleAdapter, CircleListView.CircleViewHolder circleViewHolder) {
        this.adapter = circleAdapter;
        this.holder = circleViewHolder;
    }

    @Override
    public void onThrottledClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 (NO_POSITION) when the holder is no longer bound, for
        // example during removal, and then there is no post to act on.
        if (position < 0) {
            return;
        }
        if (adapter.circleListView.loadingDialog != null) {
            adapter.circleListView.loadingDialog.showDialog("正在请求网络", 0);
        }
        adapter.circleListView.requestLikeOrNot(adapter.circleListView.mDatas.get(position), position);
    }
}
