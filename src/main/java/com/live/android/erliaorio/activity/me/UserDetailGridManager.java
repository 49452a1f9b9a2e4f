/*
 * Grid layout manager for UserDetailActivity that reports it can never scroll vertically, so a
 * RecyclerView using it does not scroll on its own.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class UserDetailGridManager extends GridLayoutManager {
    final UserDetailActivity activity;
    UserDetailGridManager(UserDetailActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
