/*
 * Runs the base permission handling first and then, only when all requested permissions were
 * granted, opens the photo library through the activity's photoUtil.
 */
package com.live.android.erliaorio.activity;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

/**
 * 照片权限申请
 *
 */
class LibraryPhotoPermissionCallback extends BasePermissionCallback {
    final FakeConversationActivity activity;

    LibraryPhotoPermissionCallback(FakeConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(boolean b, List<String> list, List<String> list1) {
        // The base callback sees every result, granted or denied, before this class acts.
        super.onResult(b, list, list1);
        if (b) {
            activity.photoUtil.getLibraryPhoto(activity);
        }
    }
}
