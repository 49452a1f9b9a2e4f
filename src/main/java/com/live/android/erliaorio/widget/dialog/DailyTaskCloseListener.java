/*
 * Throttled close button for the daily task dialog: it notifies the dialog's optional listener
 * first and then dismisses the dialog, so the listener runs before dismissal.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.support.ThrottledClickListener;

class DailyTaskCloseListener extends ThrottledClickListener {
    final DailyTaskDialog dialog;

    DailyTaskCloseListener(DailyTaskDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onDismiss();
        }
        dialog.dismiss();
    }
}
