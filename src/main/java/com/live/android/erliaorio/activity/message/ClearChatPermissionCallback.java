/*
 * Receives the camera group permission result for ClearHistoryConfirmListener. It calls the
 * activity's onCreateExtra only when all permissions were granted, and a partial or full denial
 * ends after the base class handling.
 */
package com.live.android.erliaorio.activity.message;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class ClearChatPermissionCallback extends BasePermissionCallback {
    private final ClearHistoryConfirmListener owner;

    ClearChatPermissionCallback(ClearHistoryConfirmListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        if (allGranted) {
            owner.owner.onCreateExtra();
        }
    }
}
