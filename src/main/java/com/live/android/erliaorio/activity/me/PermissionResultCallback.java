/*
 * Handles the result of a permission request made for UserInfoPhotoItemClickListener. The base
 * class processes the result first, and then the activity's photoUtil opens photo picking from the
 * library, but only when every permission was granted.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class PermissionResultCallback extends BasePermissionCallback {

    final UserInfoPhotoItemClickListener permissionHolder;

    PermissionResultCallback(UserInfoPhotoItemClickListener holder, Context context) {
        super(context);
        permissionHolder = holder;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grants, List<String> denied) {
        super.onResult(allGranted, grants, denied);
        // If any permission is denied, nothing more happens here.
        if (allGranted) {
            permissionHolder.activity.photoUtil.getLibraryPhoto(permissionHolder.activity);
        }
    }
}
