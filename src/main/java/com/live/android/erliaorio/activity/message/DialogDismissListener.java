/*
 * Dialog button that only dismisses the dialog it was given, leaving the activity untouched.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

class DialogDismissListener implements View.OnClickListener {
    private final ChatPersonalActivity owner;
    private final BaseNiceDialog dialog;

    DialogDismissListener(ChatPersonalActivity owner, BaseNiceDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
