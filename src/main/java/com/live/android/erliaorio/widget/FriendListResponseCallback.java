/*
 * Network callback for a FriendListView's list request, code 2061. Every result and every error
 * first stops the refresh spinner. On success, page 1 replaces the adapter contents and later
 * pages are appended. A null or empty page marks that there is no more data, and on page 1 it also
 * clears the list and shows the empty view. On error the page counter is rolled back.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import java.util.List;

import com.live.android.erliaorio.net.dispatch.CallbackDispatcher;

class FriendListResponseCallback extends CallbackDispatcher {
    final FriendListView friendListView;

    FriendListResponseCallback(FriendListView friendListView) {
        this.friendListView = friendListView;
    }

    @Override
    public void onResult(int reqCode, Object resp, CallbackDispatcher.Result result) {
        friendListView.refreshLayout.setRefreshing(false);
        if (reqCode == 2061) {
            List friendList = (List) resp;
            if (friendList == null || friendList.size() == 0) {
                // Example: a refresh that returns nothing on page 1 clears the old rows and shows
                // llEmpty; an empty page 3 keeps the rows and only sets no-more.
                if (friendListView.page == 1) {
                    friendListView.mAdapter.clear();
                    friendListView.mAdapter.notifyDataSetChanged();
                    friendListView.llEmpty.setVisibility(View.VISIBLE);
                }
                friendListView.mRvUser.setNoMore(true);
            } else {
                if (friendListView.page == 1) {
                    friendListView.mAdapter.clear();
                }
                // Any non-empty page hides the empty view, including one that follows an earlier
                // empty first page.
                friendListView.llEmpty.setVisibility(View.GONE);
                friendListView.mAdapter.addAll(friendList);
                friendListView.mAdapter.notifyDataSetChanged();
                friendListView.mRvUser.loadMoreComplete();
            }
        }
    }

    @Override
    public void onError(int reqCode, String errorMsg, int status) {
        friendListView.refreshLayout.setRefreshing(false);
        if (reqCode == 2061) {
            // The failed page is requested again next time.
            friendListView.page--;
            friendListView.mRvUser.loadMoreComplete();
        }
    }
}
