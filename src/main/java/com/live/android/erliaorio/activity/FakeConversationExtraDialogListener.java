/*
 * When this option in a conversation dialog is chosen, it closes the dialog and then asks for the
 * camera permission group for the activity.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.permission.PermissionRequester;
import com.shehuan.nicedialog.BaseNiceDialog;

class FakeConversationExtraDialogListener implements View.OnClickListener {
    final FakeConversationExtraHolder outer;
    final BaseNiceDialog dialog;

    FakeConversationExtraDialogListener(FakeConversationExtraHolder outer, BaseNiceDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed first, so it is already gone before the system permission prompt
        // appears.
        dialog.dismiss();
        FakeConversationActivity activity = outer.activity;
        // What happens after the result depends on NativeLibraryPermissionCallback, which gets
        // both this listener and the activity.
        PermissionRequester.requestCameraGroup(
                activity,
                new NativeLibraryPermissionCallback(this, activity)
        );
    }
}
