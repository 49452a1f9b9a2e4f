package com.live.android.erliaorio.activity;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

/**
 * Permission callback owned by a FakeConversationExtraDialogListener; after the base handling, a
 * granted result reaches FakeConversationActivity through the listener's outer reference and
 * starts a video call. A denied result does nothing more here.
 */
class NativeLibraryPermissionCallback extends BasePermissionCallback {
    final FakeConversationExtraDialogListener listener;

    NativeLibraryPermissionCallback(FakeConversationExtraDialogListener fakeConversationExtraDialogListener, Context context) {
        super(context);
        listener = fakeConversationExtraDialogListener;
    }

    @Override
    public void onResult(boolean b, List<String> list, List<String> list1) {
        super.onResult(b, list, list1);
        if (b) {
            listener.outer.activity.startVideoCall();
        }
    }
}
