package com.live.android.erliaorio.activity.me;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

/**
 * @FileName: com.live.android.erliaorio.activity.me.PhotoPermissionResultCallback
 */
class PhotoPermissionResultCallback extends BasePermissionCallback {
    final FeedBackClickListener clickListener;

    PhotoPermissionResultCallback(FeedBackClickListener feedBackClickListener, Context context) {
        super(context);
        this.clickListener = feedBackClickListener;
    }

    @Override
    public void onResult(boolean z, List<String> list, List<String> list2) {
        // Base handling runs first; the photo library opens only when z is true, reaching the
        // activity through clickListener.adapter.activity.
        super.onResult(z, list, list2);
        if (z) {
            this.clickListener.adapter.activity.photoUtil.getLibraryPhoto(this.clickListener.adapter.activity);
        }
    }
}
