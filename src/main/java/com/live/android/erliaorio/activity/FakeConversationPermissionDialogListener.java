/*
 * Handles the voice call option in a conversation dialog: it closes the dialog and requests the
 * voice permission, and FakeConversationPermissionCallback starts the call once all permissions
 * are granted.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.permission.PermissionRequester;
import com.shehuan.nicedialog.BaseNiceDialog;

class FakeConversationPermissionDialogListener implements View.OnClickListener {
    final FakeConversationExtraHolder outer;
    final BaseNiceDialog dialog;

    FakeConversationPermissionDialogListener(FakeConversationExtraHolder outer, BaseNiceDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        FakeConversationActivity activity = outer.activity;
        // The activity doubles as the permission context and as the target of the call.
        PermissionRequester.requestVoice(
                activity,
                new FakeConversationPermissionCallback(this, activity)
        );
    }
}
