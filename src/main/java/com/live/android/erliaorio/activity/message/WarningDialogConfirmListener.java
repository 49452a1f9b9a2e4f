package com.live.android.erliaorio.activity.message;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

/**
 * Continues to the photo picker without saving the do-not-show flag.
 */
class WarningDialogConfirmListener implements View.OnClickListener {
    private final ChatPersonalActivity$29 owner;
    private final BaseNiceDialog dialog;

    WarningDialogConfirmListener(ChatPersonalActivity$29 owner, BaseNiceDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before choosePhoto so the picker is not covered by the dialog.
        dialog.dismiss();
        owner.this$0.choosePhoto();
    }
}
