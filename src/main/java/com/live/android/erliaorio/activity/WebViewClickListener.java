/*
 * Forwards clicks on a WebActivity view to onViewClick. DebouncingOnClickListener drops clicks
 * that arrive in quick succession.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewClickListener extends DebouncingOnClickListener{
    final WebActivity_ViewBinding binding;
    final WebActivity activity;

    WebViewClickListener(WebActivity_ViewBinding webActivityViewBinding, WebActivity webActivity) {
        binding = webActivityViewBinding;
        activity = webActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
