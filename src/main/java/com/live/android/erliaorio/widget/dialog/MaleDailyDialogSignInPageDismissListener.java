/*
 * Closes the MaleDailyDialog, reached through the pager callback, when the job fragment built
 * alongside a sign-in page asks to dismiss.
 */
package com.live.android.erliaorio.widget.dialog;

import com.live.android.erliaorio.fragment.daily.MaleDailyJobFragment;

class MaleDailyDialogSignInPageDismissListener implements MaleDailyJobFragment.DismissListener {
    final MaleDailyDialogPagerCallback callback;


    MaleDailyDialogSignInPageDismissListener(MaleDailyDialogPagerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        callback.dialog.dismiss();
    }
}
