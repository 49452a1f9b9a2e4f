/*
 * Debounced Butter Knife listener: repeat clicks within the same frame are dropped, and doClick
 * passes the clicked view to the shared onViewClicked handler of the activity.
 */
package com.live.android.erliaorio.activity.voice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftIncomeClickListener extends DebouncingOnClickListener {
    final VoiceMainActivity_ViewBinding binding;
    final VoiceMainActivity activity;

    GiftIncomeClickListener(VoiceMainActivity_ViewBinding binding, VoiceMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
