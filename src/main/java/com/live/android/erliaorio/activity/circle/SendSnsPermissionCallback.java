/*
 * Handles the storage permission result for picking photos. After the base callback has processed
 * the outcome, the device photo library opens only when every requested permission was granted.
 */
package com.live.android.erliaorio.activity.circle;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class SendSnsPermissionCallback extends BasePermissionCallback {
    final SendSnsPhotoClickListener outer;
    SendSnsPermissionCallback(SendSnsPhotoClickListener outer, Context context) {
        super(context);
        this.outer = outer;
    }

        @Override
        public void onResult(boolean allGranted, List<String> mGrantedPermissions,
                List<String> mDeniedPermissions) {
            super.onResult(allGranted, mGrantedPermissions, mDeniedPermissions);
            if(allGranted) {
                // The activity is reached through the click listener's adapter. On any denial,
                // nothing further happens here.
                outer.outer.activity.photoUtil.getLibraryPhoto(outer.outer.activity);
            }
        }

}
