/*
 * Closes its dialog and then requests the camera permission group; the follow-up runs in
 * ClearChatPermissionCallback, which reaches the activity through this listener.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

import com.live.android.erliaorio.permission.PermissionRequester;
import com.shehuan.nicedialog.BaseNiceDialog;

class ClearHistoryConfirmListener implements View.OnClickListener {
    /**
     * Package-private for ClearChatPermissionCallback's owner.owner access.
     */
    final ChatPersonalActivity owner;
    private final BaseNiceDialog dialog;

    ClearHistoryConfirmListener(ChatPersonalActivity owner, BaseNiceDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ChatPersonalActivity activity = owner;
        PermissionRequester.requestCameraGroup(activity, new ClearChatPermissionCallback(this, activity));
    }
}
