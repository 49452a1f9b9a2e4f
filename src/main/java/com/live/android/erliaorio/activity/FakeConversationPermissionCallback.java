/*
 * Receives the result of the voice permission request and starts a voice call from the
 * conversation screen only when every requested permission is granted.
 */
package com.live.android.erliaorio.activity;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class FakeConversationPermissionCallback extends BasePermissionCallback {
    final FakeConversationPermissionDialogListener outer;

    FakeConversationPermissionCallback(FakeConversationPermissionDialogListener outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // The base handling runs first for every result, including a partial grant or a full
        // denial.
        super.onResult(allGranted, grantedList, deniedList);
        if (allGranted) {
            // The activity is reached through the dialog listener and then through its holder.
            outer.outer.activity.startVoiceCall();
        }
    }
}
