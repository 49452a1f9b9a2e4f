/*
 * Reloads the discover users with loadUsers(true), first scrolling the list to the top.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

class DiscoverScrollToTopClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    DiscoverScrollToTopClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Scrolling is skipped when the adapter is empty, because position 0 does not exist then.
        // The reload still runs.
        if (this.fragment.adapter.getItemCount() > 0) {
            this.fragment.rv.smoothScrollToPosition(0);
        }

        this.fragment.loadUsers(true);
    }
}
