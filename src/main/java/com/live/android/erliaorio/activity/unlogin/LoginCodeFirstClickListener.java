/*
 * Debounced ButterKnife click handler for the code-login screen: the base class filters rapid
 * repeat taps, and each accepted click passes its view to the activity's onClick.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;

class LoginCodeFirstClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginCodeActivity_ViewBinding binding;
    final LoginCodeActivity activity;

    LoginCodeFirstClickListener(LoginCodeActivity_ViewBinding binding,
                                LoginCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
