/*
 * Debounced click binding that routes taps on its ContactUsActivity view into the activity's
 * single onViewClick handler, together with the view that was clicked.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactUsCopyClickListener extends DebouncingOnClickListener {
    final ContactUsActivity_ViewBinding binding;
    final ContactUsActivity activity;

    ContactUsCopyClickListener(ContactUsActivity_ViewBinding binding, ContactUsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
