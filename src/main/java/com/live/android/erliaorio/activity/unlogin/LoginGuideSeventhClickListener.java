/*
 * Another debounced login guide click handler. It does no work of its own: each click the base
 * class lets through is handed, with its view, to the activity's onViewClicked.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;

class LoginGuideSeventhClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginGuideActivity_ViewBinding binding;
    final LoginGuideActivity activity;

    LoginGuideSeventhClickListener(LoginGuideActivity_ViewBinding loginGuideActivity_viewbinding, LoginGuideActivity loginGuideActivity) {
        binding = loginGuideActivity_viewbinding;
        activity = loginGuideActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
