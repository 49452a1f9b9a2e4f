/*
 * Handles the confirm button of the picture warning dialog: it stores a preference flag, closes
 * the dialog and opens the local picture picker.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.shehuan.nicedialog.BaseNiceDialog;

class FakeConversationWarningConfirmListener implements View.OnClickListener {
    final FakeConversationWarningHolder outer;
    final BaseNiceDialog dialog;

    FakeConversationWarningConfirmListener(FakeConversationWarningHolder outer, BaseNiceDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The flag is saved under DO_NOT_SHOW_WARNING_DIALOG with value 1 before the dialog
        // closes.
        SharedPreferencesUtil.saveData(outer.activity, "DO_NOT_SHOW_WARNING_DIALOG", 1);
        dialog.dismiss();
        outer.activity.chooseLocalPicture();
    }
}
