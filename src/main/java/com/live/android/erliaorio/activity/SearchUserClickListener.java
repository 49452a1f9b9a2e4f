/*
 * Passes clicks on the search-user screen's bound views to SearchUserActivity.onViewClick, with
 * ButterKnife's debouncing base ignoring rapid repeat clicks.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchUserClickListener extends DebouncingOnClickListener {

    final SearchUserActivity_ViewBinding binding;
    final SearchUserActivity activity;

    SearchUserClickListener(SearchUserActivity_ViewBinding binding, SearchUserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
