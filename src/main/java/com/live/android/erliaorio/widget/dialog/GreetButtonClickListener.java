/*
 * Sends greetings to the users checked in the greet dialog's recommend list, or shows a toast
 * asking the user to pick someone when none is checked.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class GreetButtonClickListener implements View.OnClickListener {
    final FemaleGreetDialog dialog;

    GreetButtonClickListener(FemaleGreetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without an adapter the click does nothing.
        if (dialog.registerRecommendAdapter != null) {
            if (dialog.registerRecommendAdapter.getCheckedIds() != null && dialog.registerRecommendAdapter.getCheckedIds().size() != 0) {
                // The loading dialog is shown before the batch greet request starts.
                dialog.showLoadingDialog();
                dialog.batchGreet(dialog.registerRecommendAdapter.getCheckedIds());
            } else {
                common.toast.util.ToastUtil.show("请选择打招呼用户");
            }
        }
    }
}
