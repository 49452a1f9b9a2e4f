/*
 * Forwards the adapter's checked state to the dialog's operation_btn, enabling it on true and
 * disabling it on false.
 */
package com.live.android.erliaorio.widget.dialog;

import com.live.android.erliaorio.adapter.RegisterRecommendAdapter;

class RegisterRecommendEnabler implements RegisterRecommendAdapter.OnCheckedListener {
    final RegisterRecommendDialog registerDialog;

    RegisterRecommendEnabler(RegisterRecommendDialog dialog) {
        this.registerDialog = dialog;
    }

    @Override
    public void onChecked(boolean enabled) {
        this.registerDialog.operation_btn.setEnabled(enabled);
    }
}
