/*
 * Delivers debounced clicks to MeFragment.onViewClicked; since several Me listeners share that
 * handler, the tapped view argument is the only difference between them.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeDiamondClickListener extends DebouncingOnClickListener {

    final MeFragment_ViewBinding binding;
    final MeFragment fragment;

    MeDiamondClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
