/*
 * Hands each click on its view to AccountSafeActivity.onViewClicked with the tapped view, the same
 * path the other account safety listeners take.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a burst of taps runs AccountSafeActivity.onViewClicked only once.
 */
class AccountSafePhoneClickListener extends DebouncingOnClickListener {
    final AccountSafeActivity_ViewBinding binding;
    final AccountSafeActivity activity;

    AccountSafePhoneClickListener(AccountSafeActivity_ViewBinding binding, AccountSafeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Nothing is done here beyond the call, so onViewClicked receives the tapped view as is.
        activity.onViewClicked(view);
    }
}
