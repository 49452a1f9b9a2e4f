/*
 * Handles friend-list network results for FriendFragment, driving its refresh spinner, page
 * counter, adapter and empty view. Only request code 2061 is acted on; for any other code just the
 * spinner stops.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import com.live.android.erliaorio.net.dispatch.CallbackDispatcher;

import java.util.List;

class FriendDataCallback extends CallbackDispatcher {

    final FriendFragment fragment;

    FriendDataCallback(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int requestCode, String errMsg, int errCode) {
        fragment.refreshLayout.setRefreshing(false);
        if (requestCode == 2061) {
            // On failure the page counter steps back by one, for example 3 becomes 2, and the
            // load-more state is ended.
            fragment.page--;
            fragment.mRvUser.loadMoreComplete();
        }
    }

    @Override
    public void onResult(int requestCode, Object response, Result result) {
        fragment.refreshLayout.setRefreshing(false);
        switch (requestCode) {
            case 2061:
                List list = (List) response;
                // A null response counts as empty; on page 1 the list is wiped and the empty view
                // shown, and on any page further loading is turned off.
                if (list == null || list.size() == 0) {
                    if (fragment.page == 1) {
                        fragment.friendAdapter.clear();
                        fragment.friendAdapter.notifyDataSetChanged();
                        fragment.llEmpty.setVisibility(View.VISIBLE);
                    }
                    fragment.mRvUser.setNoMore(true);
                } else {
                    // Page 1 replaces the list and later pages append: 10 rows on page 1 and then
                    // 10 on page 2 leave 20.
                    if (fragment.page == 1) {
                        fragment.friendAdapter.clear();
                    }
                    fragment.llEmpty.setVisibility(View.GONE);
                    fragment.friendAdapter.addAll(list);
                    fragment.friendAdapter.notifyDataSetChanged();
                    fragment.mRvUser.loadMoreComplete();
                }
                break;
        }

    }
}
