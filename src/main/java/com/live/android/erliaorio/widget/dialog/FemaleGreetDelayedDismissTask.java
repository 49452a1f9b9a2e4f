/*
 * Runs one second after a 2071 result: shows the result's string as a message, then closes the
 * loading dialog and the FemaleGreetDialog reached through the callback.
 */
package com.live.android.erliaorio.widget.dialog;

import common.toast.util.ToastUtil;

class FemaleGreetDelayedDismissTask implements Runnable {
    final FemaleGreetDataCallback callback;
    final Object data;


    FemaleGreetDelayedDismissTask(FemaleGreetDataCallback callback, Object obj) {
        this.callback = callback;
        data = obj;
    }

    @Override
    public void run() {
        ToastUtil.showMessage((String) data);
        callback.dialog.closeLoadingDialog();
        callback.dialog.dismiss();
    }
}
