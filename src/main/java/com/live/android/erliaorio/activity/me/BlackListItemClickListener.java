/*
 * Click handler for one blacklist row that asks the owning activity to remove that row's user from
 * the blacklist.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.live.android.erliaorio.bean.UserBaseInfo;

class BlackListItemClickListener implements View.OnClickListener {

    final BlackListActivity.BlackListAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final UserBaseInfo userInfo;

    BlackListItemClickListener(BlackListActivity.BlackListAdapter blackListAdapter, RecyclerView.ViewHolder holder, UserBaseInfo data) {
        this.adapter = blackListAdapter;
        this.holder = holder;
        this.userInfo = data;
    }

    @Override
    public void onClick(View v) {
        // The position is read from the holder when the click happens rather than when the row was
        // bound, so it still matches after earlier rows have been removed.
        adapter.activity.removeFromBlacklist(holder.getAdapterPosition(), userInfo);
    }
}
