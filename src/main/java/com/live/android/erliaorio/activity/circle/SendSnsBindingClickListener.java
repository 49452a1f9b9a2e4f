/*
 * Forwards clicks from views bound on the compose screen to SendSNSActivity.onViewClick, with the
 * debouncing base class filtering rapid repeats.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendSnsBindingClickListener extends DebouncingOnClickListener {
    final SendSNSActivity_ViewBinding binding;
    final SendSNSActivity activity;
    SendSnsBindingClickListener(SendSNSActivity_ViewBinding binding, SendSNSActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }

}
