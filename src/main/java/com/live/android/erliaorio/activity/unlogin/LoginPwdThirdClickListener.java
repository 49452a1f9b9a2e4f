/*
 * Debounced click handler on the password-login screen. The base class filters quick repeats, and
 * each accepted click reaches the activity's onViewClick with its view.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;

class LoginPwdThirdClickListener extends butterknife.internal.DebouncingOnClickListener {
    final LoginPwdActivity_ViewBinding binding;
    final LoginPwdActivity activity;

    LoginPwdThirdClickListener(LoginPwdActivity_ViewBinding binding,
                               LoginPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
