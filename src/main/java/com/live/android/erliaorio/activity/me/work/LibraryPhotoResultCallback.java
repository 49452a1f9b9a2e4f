/*
 * Waits on a permission request and, when it succeeds, opens the photo library picker through the
 * activity's photoUtil, reaching that activity through the stored HeadPickItemListener.
 */
package com.live.android.erliaorio.activity.me.work;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class LibraryPhotoResultCallback extends BasePermissionCallback {
    final HeadPickItemListener itemListener;

    LibraryPhotoResultCallback(HeadPickItemListener headPickItemListener, Context context) {
        super(context);
        this.itemListener = headPickItemListener;
    }

    @Override
    public void onResult(boolean requestSuccess, List<String> acceptPermission, List<String> refusePermission) {
        super.onResult(requestSuccess, acceptPermission, refusePermission);
        // On refusal nothing opens; the base handler above has already run for either outcome.
        if (requestSuccess) {
            this.itemListener.activity.photoUtil.getLibraryPhoto(this.itemListener.activity);
        }
    }
}
