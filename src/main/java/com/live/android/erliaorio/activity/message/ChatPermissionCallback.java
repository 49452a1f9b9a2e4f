/*
 * Follows the voice permission request started by BlockUserConfirmListener. It opens the voice
 * call page only when every requested permission was granted, and on any denial does nothing
 * beyond the base class handling.
 */
package com.live.android.erliaorio.activity.message;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class ChatPermissionCallback extends BasePermissionCallback {
    private final BlockUserConfirmListener owner;

    ChatPermissionCallback(BlockUserConfirmListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // The base class sees the result before the grant check runs.
        super.onResult(allGranted, grantedList, deniedList);
        if (allGranted) {
            owner.owner.openVoiceCallPage();
        }
    }
}
