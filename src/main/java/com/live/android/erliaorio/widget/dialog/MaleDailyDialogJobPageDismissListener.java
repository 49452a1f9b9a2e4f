/*
 * Closes the MaleDailyDialog, reached through the pager callback, when the job fragment asks to
 * dismiss; it is attached when no sign-in page is built.
 */
package com.live.android.erliaorio.widget.dialog;

import com.live.android.erliaorio.fragment.daily.MaleDailyJobFragment;

class MaleDailyDialogJobPageDismissListener implements MaleDailyJobFragment.DismissListener {
    final MaleDailyDialogPagerCallback callback;


    MaleDailyDialogJobPageDismissListener(MaleDailyDialogPagerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        callback.dialog.dismiss();
    }
}
