/*
 * Handles a dialog's confirm button. It closes the dialog and asks for the voice permission.
 * ChatPermissionCallback then opens the voice call page once every requested permission is
 * granted.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

import com.live.android.erliaorio.permission.PermissionRequester;
import com.shehuan.nicedialog.BaseNiceDialog;

class BlockUserConfirmListener implements View.OnClickListener {
    /**
     * Package-private so that ChatPermissionCallback can reach the activity through owner.owner.
     */
    final ChatPersonalActivity owner;
    private final BaseNiceDialog dialog;

    BlockUserConfirmListener(ChatPersonalActivity owner, BaseNiceDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ChatPersonalActivity activity = owner;
        PermissionRequester.requestVoice(activity, new ChatPermissionCallback(this, activity));
    }
}
