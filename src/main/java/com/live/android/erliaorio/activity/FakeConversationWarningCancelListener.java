/*
 * Handles the cancel button of the picture warning dialog: it closes the dialog and still goes on
 * to pick a local picture.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

class FakeConversationWarningCancelListener implements View.OnClickListener {
    final FakeConversationWarningHolder outer;
    final BaseNiceDialog dialog;

    FakeConversationWarningCancelListener(FakeConversationWarningHolder outer, BaseNiceDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Cancel saves no preference, unlike the confirm listener, but the picture picker opens in
        // either case.
        outer.activity.chooseLocalPicture();
    }
}
