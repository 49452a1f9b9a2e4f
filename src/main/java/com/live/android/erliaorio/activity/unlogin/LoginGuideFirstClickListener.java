/*
 * Debounced click handler for one of the login guide's views. The base class drops rapid repeats,
 * and each accepted click is forwarded with its view to the activity's onViewClicked.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;

class LoginGuideFirstClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginGuideActivity_ViewBinding binding;
    final LoginGuideActivity activity;

    LoginGuideFirstClickListener(LoginGuideActivity_ViewBinding loginGuideActivity_viewbinding, LoginGuideActivity loginGuideActivity) {
        binding = loginGuideActivity_viewbinding;
        activity = loginGuideActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
