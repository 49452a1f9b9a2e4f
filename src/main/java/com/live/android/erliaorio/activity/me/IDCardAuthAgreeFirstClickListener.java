package com.live.android.erliaorio.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * @FileName: com.live.android.erliaorio.activity.me.IDCardAuthAgreeFirstClickListener
 */
class IDCardAuthAgreeFirstClickListener extends DebouncingOnClickListener {
    final IDCardAuthActivity activity;
    final IDCardAuthActivity_ViewBinding binding;

    IDCardAuthAgreeFirstClickListener(IDCardAuthActivity_ViewBinding iDCardAuthActivity_ViewBinding, IDCardAuthActivity iDCardAuthActivity) {
        this.binding = iDCardAuthActivity_ViewBinding;
        this.activity = iDCardAuthActivity;
    }

    /**
     * Passes the clicked view to onViewClick unchanged; the Butter Knife debouncing base drops
     * repeat clicks that arrive before it re-enables.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClick(view);
    }
}
