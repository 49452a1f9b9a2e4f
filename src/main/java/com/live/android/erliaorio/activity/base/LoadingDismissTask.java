/*
 * Closes a BaseActivity's loading dialog. closeLoadingDelayed posts it with a 500 ms delay.
 */
package com.live.android.erliaorio.activity.base;

import com.live.android.erliaorio.widget.dialog.CommLoadingDialog;

class LoadingDismissTask implements Runnable {
    final BaseActivity activity;

    LoadingDismissTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Reads the field when the task runs, so it skips the close if onDestroy has already
        // nulled the dialog.
        CommLoadingDialog loadingDialog = activity.loadingDialog;
        if(loadingDialog != null) {
            loadingDialog.closeDialog();
        }
    }
}
