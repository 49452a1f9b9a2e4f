/*
 * Passes debounced clicks on views bound in SendSNSActivity to its onViewClick, after the base
 * class has filtered rapid repeat clicks.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendSnsViewClickListener extends DebouncingOnClickListener {
    final SendSNSActivity_ViewBinding binding;
    final SendSNSActivity activity;
    SendSnsViewClickListener(SendSNSActivity_ViewBinding binding, SendSNSActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
        @Override
        public void doClick(View view) {
            activity.onViewClick(view);
        }

}
