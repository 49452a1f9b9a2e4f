package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.bean.OnlineNotify;
import com.live.android.erliaorio.support.LoadMoreController;

/**
 * Load-more hook for the online notify list: each onLoadMore call runs the activity's
 * onCreateExtra, and the page index passed in is not forwarded.
 */
class OnlineNotifyLoadMoreController extends LoadMoreController<OnlineNotify> {
    final OnlineNotifyActivity activity;

    OnlineNotifyLoadMoreController(OnlineNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int i) {
        activity.onCreateExtra();
    }
}
