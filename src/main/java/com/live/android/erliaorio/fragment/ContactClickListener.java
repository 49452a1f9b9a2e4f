/*
 * Routes clicks from the contact fragment's bound views to its onClick with the tapped view, after
 * ButterKnife's debouncing base has dropped rapid repeat clicks.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactClickListener extends DebouncingOnClickListener {

    final ContactFragment_ViewBinding binding;
    final ContactFragment fragment;

    ContactClickListener(ContactFragment_ViewBinding binding, ContactFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
