/*
 * Debounced ButterKnife click handler for the register or reset-password screen. Repeat taps are
 * filtered, and each accepted click passes its view to the activity's onClick.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;

class RegisterResetClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RegisterResetPasswordActivity_ViewBinding binding;
    final RegisterResetPasswordActivity activity;

    RegisterResetClickListener(RegisterResetPasswordActivity_ViewBinding registerresetpasswordactivity_viewbinding, RegisterResetPasswordActivity registerresetpasswordactivity) {
        binding = registerresetpasswordactivity_viewbinding;
        activity = registerresetpasswordactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
